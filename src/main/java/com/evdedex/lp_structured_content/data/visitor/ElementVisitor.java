/*
 * One visit overload per basic element kind (button, image, map, text). A visitor is handed to an
 * element's accept, as ViewBuilderVisitor does when rendering.
 */
package com.evdedex.lp_structured_content.data.visitor;

import com.evdedex.lp_structured_content.data.model.elements.basic.ButtonElement;
import com.evdedex.lp_structured_content.data.model.elements.basic.ImageElement;
import com.evdedex.lp_structured_content.data.model.elements.basic.MapElement;
import com.evdedex.lp_structured_content.data.model.elements.basic.TextElement;

/** Visits each kind of structured-content element. */
public interface ElementVisitor {
    void visit(ButtonElement element);

    void visit(ImageElement element);

    void visit(MapElement element);

    void visit(TextElement element);
}
