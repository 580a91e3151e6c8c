package app.material;

import com.melrabex.backgrounderaser.core.ui.screen.home.MainActivity;
import com.melrabex.backgrounderaser.effect.bean.MyManagerBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class MaterialFactory {
	/**
	 * Copies the arguments into a new item; selected stays 0 and enabled stays false.
	 */
	public static MaterialItem create(String name, String backPath, String frontPath, String icon, String zip, int size) {
		MaterialItem item = new MaterialItem();
		item.name = name;
		item.backPath = backPath;
		item.frontPath = frontPath;
		item.icon = icon;
		item.size = size;
		item.zip = zip;
		return item;
	}

	// returns [group + 1, index] of the last material named like the item, or an empty list
	public static List<Integer> findPosition(MaterialItem item) {
		ArrayList<Integer> position = new ArrayList<>();
		MyManagerBean bean = MainActivity.loadCachedManagerBean();
		// Null or empty manager data yields an empty list.
		if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
			for (int group = 0; group < bean.getData().size(); ++group) {
				int index = 0;

				while (index < bean.getData().get(group).getConf().size()) {
					// item.name must not be null whenever any material exists.
					if (item.name.equals(bean.getData().get(group).getConf().get(index).getMaterial().getName())) {
						position.clear();
						// The group is stored one-based to match MaterialList.load, where selector - 1
						// selects the group. For example, group 0 and index 3 give [1, 3].
						position.add(group + 1);
						position.add(index);
					}

					++index;
				}
			}
			return position;
		}

		return position;
	}

	// the item's index among the local materials, which the detail opens with main_intent_local
	public static int getLocalItemId(MaterialItem item) {
		int index = 0;
		ArrayList<MaterialItem> list = new ArrayList<>();
		// the list is empty, so the index stays 0
		for (int j = 0; j < list.size(); j++) {
			if (item.name.equals(list.get(j).name)) {
				index = j;
				break;
			}
		}
		return index;
	}

	// Tab titles: "All" is always at index 0, then one title per data entry, in order. Null or
	// empty data leaves only "All"; 3 entries give 4 tabs.
	public static JSONArray getCategories() {
		JSONArray titles = new JSONArray();
		titles.put("All");
		MyManagerBean managerBean = MainActivity.loadCachedManagerBean();
		if (managerBean != null && managerBean.getData() != null && managerBean.getData().size() > 0) {
			for (int group = 0; group < managerBean.getData().size(); group++) {
				titles.put(managerBean.getData().get(group).getName());
			}
		}
		return titles;
	}
}
