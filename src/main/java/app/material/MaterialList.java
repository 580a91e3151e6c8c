/*
 * Builds a list of MaterialItem entries from the cached manager bean, chosen by an integer
 * selector, and keeps the most recently created list in a static field. create makes a fresh list,
 * publishes it as instance and then calls load, which appends one item per material with back and
 * front image paths under the app's data folder. Callers read the result through getCount and
 * getItem.
 */
package app.material;

import com.melrabex.backgrounderaser.MyApplication;
import com.melrabex.backgrounderaser.core.ui.screen.home.MainActivity;
import com.melrabex.backgrounderaser.effect.bean.MyManagerBean;

import java.util.ArrayList;
import java.util.Collections;

public final class MaterialList {
	/**
	 * Set by create before load fills it, so code that reads it without the class lock may see a
	 * list that is still being filled.
	 */
	public static MaterialList instance;

	public final int getCount() {
		return items.size();
	}

	public final MaterialItem getItem(int index) {
		// Returns null instead of throwing for an index outside the list; with 3 items, indexes -1
		// and 3 both give null.
		return index >= 0 && index < items.size() ? items.get(index) : null;
	}

	/**
	 * load only appends here and never clears, so calling load again on the same list adds a
	 * second set of entries.
	 */
	public ArrayList<MaterialItem> items;

	// 0: all materials after "None" and "Gallery", 5200: all materials shuffled,
	// 5300: nothing, other positive values: materials of group (selector - 1)
	public final void load(int selector) {
		if (selector == 0) {
			ArrayList<MaterialItem> list = new ArrayList<>();
			// The two fixed entries come first, with empty paths and zip and size 0, so materials
			// from the bean start at index 2.
			list.add(MaterialFactory.create("None", "", "", "file:///android_asset/Background/cutout_icon.png", "", 0));
			list.add(MaterialFactory.create("Gallery", "", "", "file:///android_asset/Background/change_icon.png", "", 0));
			MyManagerBean bean = MainActivity.loadCachedManagerBean();
			// A null bean, null data or zero groups leaves only None and Gallery.
			if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
				for (int group = 0; group < bean.getData().size(); ++group) {
					MyManagerBean.DataBeanAll data = bean.getData().get(group);
					// A null group is skipped rather than stopping the whole load.
					if (data != null) {
						for (int index = 0; index < data.getConf().size(); ++index) {
							MyManagerBean.DataBeanAll.ConfBeanAll.MaterialBeanAll material = data.getConf().get(index).getMaterial();
							// For a material named X, this gives
							// <the app's data folder>/Drip/X/X_back.png, with X_front.png beside it.
							String backPath = new StringBuilder(MyApplication.instance.getFilesDir().getParent()).append("/Drip/")
									.append(material.getName()).append("/").append(material.getName()).append("_back.png")
									.toString();
							String frontPath = new StringBuilder(MyApplication.instance.getFilesDir().getParent()).append("/Drip/")
									.append(material.getName()).append("/").append(material.getName()).append("_front.png")
									.toString();
							list.add(MaterialFactory.create(material.getName(), backPath, frontPath, material.getIcon(), material.getData_zip(), material.getData_size()));
						}
					}
				}
			}
			items.addAll(list);
		} else if (selector == 5200) {
			// The same walk as selector 0, but without the two fixed entries.
			ArrayList<MaterialItem> list = new ArrayList<>();
			MyManagerBean bean = MainActivity.loadCachedManagerBean();
			if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
				for (int group = 0; group < bean.getData().size(); ++group) {
					MyManagerBean.DataBeanAll data = bean.getData().get(group);
					if (data != null) {
						for (int index = 0; index < data.getConf().size(); ++index) {
							MyManagerBean.DataBeanAll.ConfBeanAll.MaterialBeanAll material = data.getConf().get(index).getMaterial();
							String backPath = new StringBuilder(MyApplication.instance.getFilesDir().getParent()).append("/Drip/")
									.append(material.getName()).append("/").append(material.getName()).append("_back.png")
									.toString();
							String frontPath = new StringBuilder(MyApplication.instance.getFilesDir().getParent()).append("/Drip/")
									.append(material.getName()).append("/").append(material.getName()).append("_front.png")
									.toString();
							list.add(MaterialFactory.create(material.getName(), backPath, frontPath, material.getIcon(), material.getData_zip(), material.getData_size()));
						}
					}
				}
			}

			// Only the new entries are shuffled, because shuffling happens before they are
			// appended to items.
			Collections.shuffle(list);
			items.addAll(list);
		} else if (selector == 5300) {
			// Appending an empty list leaves items unchanged, so getCount stays as it was.
			items.addAll(new ArrayList<MaterialItem>());
		} else if (selector > 0) {
			// selector is one-based, matching findPosition's group + 1. For example, selector 3 reads group
			// 2.
			int group = selector - 1;
			// The checks above run first, so 5200 and 5300 never select groups 5199 or 5299 here;
			// a negative selector matches no branch and adds nothing.
			ArrayList<MaterialItem> list = new ArrayList<>();
			MyManagerBean bean = MainActivity.loadCachedManagerBean();
			if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
				// selector must not exceed the number of groups, or get throws.
				MyManagerBean.DataBeanAll data = bean.getData().get(group);
				// A null group adds nothing, as does a missing or empty bean.
				if (data != null) {
					for (int index = 0; index < data.getConf().size(); ++index) {
						MyManagerBean.DataBeanAll.ConfBeanAll.MaterialBeanAll material = data.getConf().get(index).getMaterial();
						String backPath = new StringBuilder(MyApplication.instance.getFilesDir().getParent()).append("/Drip/")
								.append(material.getName()).append("/").append(material.getName()).append("_back.png")
								.toString();
						String frontPath = new StringBuilder(MyApplication.instance.getFilesDir().getParent()).append("/Drip/")
								.append(material.getName()).append("/").append(material.getName()).append("_front.png")
								.toString();
						list.add(MaterialFactory.create(material.getName(), backPath, frontPath, material.getIcon(), material.getData_zip(), material.getData_size()));
					}
				}
			}
			items.addAll(list);
		}

	}

	/**
	 * items starts empty, so getCount is 0 until load runs.
	 */
	public MaterialList() {
		this.items = new ArrayList<>();
	}

	public static MaterialList create(int selector) {
		// The new list becomes the shared instance before load fills it. Both steps run under the
		// class lock, and the caller gets its own list even when another call replaced the instance.
		synchronized (MaterialList.class) {
			// Each call builds a new list instead of reusing the current instance.
			MaterialList list = new MaterialList();
			instance = list;
			list.load(selector);
			return list;
		}
	}
}
