package shared;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The line's packs as the API sends them. */
public class PacksResponse implements Serializable {
    private ArrayList<PacksData.Pack> packs = new ArrayList<>();

    /** The packs as the screens use them. */
    public List<PacksData.Pack> toDomainModel() {
        return packs;
    }
}
