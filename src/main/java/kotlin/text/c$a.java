/*
 * Presents the groups of result.a as a read-only list of strings, with index 0 first and a size of
 * groupCount plus one.
 */
package kotlin.text;

import kotlin.collections.AbstractList;

public final class c$a extends AbstractList {
	public final c result;

	@Override
	public final boolean contains(Object element) {
		// A non-String element is answered with false here, and with -1 in indexOf and
		// lastIndexOf, without searching the list.
		return !(element instanceof String) ? false : super.contains((String)element);
	}

	// a group that did not match is reported as an empty string
	@Override
	public final Object get(int index) {
		String group = result.a.group(index);
		if (group == null) {
			group = "";
		}

		return group;
	}

	@Override
	public final int getSize() {
		// For example, a groupCount of 2 gives size 3, with indexes 0, 1 and 2.
		return result.a.groupCount() + 1;
	}

	@Override
	public final int indexOf(Object element) {
		return !(element instanceof String) ? -1 : super.indexOf((String)element);
	}

	@Override
	public final int lastIndexOf(Object element) {
		return !(element instanceof String) ? -1 : super.lastIndexOf((String)element);
	}

	public c$a(c result) {
		super();
		this.result = result;
	}
}
