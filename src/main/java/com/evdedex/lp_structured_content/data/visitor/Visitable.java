package com.evdedex.lp_structured_content.data.visitor;

/** A structured-content element a visitor (such as a renderer) can visit. */
public interface Visitable {
    void accept(ElementVisitor visitor);
}
