package model;

/**
 * One entry of a bottom bar: its title and icon resources.
 */
public class BarItem {
    public int titleRes;
    public int iconRes;
}
