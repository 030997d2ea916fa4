package common;

import java.util.ArrayList;
import java.util.List;

/** The pages the user has seen in this session, newest last. */
public class PageList {
    public final List<String> pages = new ArrayList<>();
}
