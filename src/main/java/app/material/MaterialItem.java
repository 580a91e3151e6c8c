package app.material;

import java.io.Serializable;

/**
 * Plain data holder; new items start with selected 0 and enabled false.
 */
public final class MaterialItem implements Serializable {
	public String name;

	public String backPath;

	public String frontPath;

	public String icon;

	public String zip;

	public int size;

	public int selected = 0;

	public boolean enabled = false;

	// nonzero: the other detail screen opens the picker without a download; nothing sets it, so it is 0
	public int type;
}
