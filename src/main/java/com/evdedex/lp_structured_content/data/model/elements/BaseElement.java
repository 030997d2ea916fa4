package com.evdedex.lp_structured_content.data.model.elements;

import com.evdedex.lp_structured_content.data.visitor.Visitable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base element -- the base class for each element model from Structured Content Schema.
 */
public abstract class BaseElement implements Visitable {
    /**
     * Set from the JSON "type" key, or passed directly by the String constructor.
     */
    public String mType;
    private BaseElement parentElement;

    //Allowed borders - if some element is sibling to some another element and belongs to same group/link,
    //we might not want to have border on all his sides
    public boolean mAllowBorderBottom = true;
    public boolean mAllowBorderLeft = true;
    public boolean mAllowBorderTop = true;
    public boolean mAllowBorderRight = true;

    /**
     * Base element constructor
     *
     * @param jsonObject - JSON <Object> - that represents the element
     */
    public BaseElement(JSONObject jsonObject) {
        // "type" is required. A missing key rethrows JSONException even though this constructor
        // declares no checked exception.
        try {
            mType = jsonObject.getString("type");
        } catch (JSONException e) {
            // Writing "throw" tells the compiler this branch ends; sneakyThrow itself always
            // throws first.
            throw sneakyThrow(e);
        }
    }

    public BaseElement(String type) {
        mType = type;
    }

    public String getType() {
        return mType;
    }

    public void setAllowedBorders(boolean borderBottom, boolean borderLeft, boolean borderTop, boolean borderRight) {
        mAllowBorderBottom = borderBottom;
        mAllowBorderLeft = borderLeft;
        mAllowBorderTop = borderTop;
        mAllowBorderRight = borderRight;
    }

    public BaseElement getParentElement() {
        return parentElement;
    }

    public void setParentElement(BaseElement parentElement) {
        this.parentElement = parentElement;
    }

    public abstract String toString();

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no checked exception needs
        // declaring. The cast is erased at runtime, so the original JSONException propagates
        // unchanged.
        throw (T) thrown;
    }

}
