package com.evdedex.infra;

/** A unit of SDK work that runs when executed. */
public interface Command {
    void execute();
}
