package effects;

import app.model.BlurItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The shared list of blur effects shown by the cut-out panel.
 */
public final class BlurEffects {
    public static List<BlurItem> list = new ArrayList<>();

    public static BlurItem create(int type, String icon, String name) {
        BlurItem item = new BlurItem();
        item.type = type;
        item.iconPath = icon;
        item.name = name;
        return item;
    }
}
