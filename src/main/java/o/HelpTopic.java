package o;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A help menu: its title and its rows (menus, help items, web links, break-outs). */
public class HelpTopic implements Serializable {
    public final String title;
    public final List<Object> items = new ArrayList<>();

    public HelpTopic(String title) {
        this.title = title;
    }
}
