package app.model;

/**
 * One blur effect of the effect list; iconPath is relative to the assets root.
 */
public final class BlurItem {
    public int type;
    public String iconPath;
    public String name;
}
