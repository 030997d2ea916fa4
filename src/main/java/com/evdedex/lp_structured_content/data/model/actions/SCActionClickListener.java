package com.evdedex.lp_structured_content.data.model.actions;

/** What a tap on an element with an action does. */
public interface SCActionClickListener {
    void onClick();
}
