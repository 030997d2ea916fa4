package com.evdedex.lp_structured_content.data.model.elements.basic;

import com.evdedex.lp_structured_content.data.model.elements.ActionableElement;
import com.evdedex.lp_structured_content.data.visitor.ElementVisitor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represent the SC - Image model object.
 * Has 2 attributes: <URL> of the image, and <Optional Caption - Description> of the image.
 */
public class ImageElement extends ActionableElement {

    private String mUrl;
    private String mCaption;

    /**
     * Builds an image with no url, caption or actions; only the type is set.
     */
    public ImageElement(){
        super("image");
    }

    public ImageElement(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        // "url" is required and throws JSONException when absent; "caption" becomes "" when
        // absent.
        mUrl = jsonObject.getString("url");
        mCaption = jsonObject.optString("caption");
    }

    @Override
    public void accept(ElementVisitor visitor) {
        visitor.visit(this);
    }

    /**
     * Return the URL of the image as String
     */
    public String getUrl() {
        return mUrl;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName()).append(" - Caption:")
                .append(mCaption).append(", Url: ").append(mUrl);

        return builder.toString();
    }

    public String getCaption() {
        return mCaption;
    }

}
