package com.melrabex.backgrounderaser.pkg0.pkg4.pkg3.pkg2;

import java.util.List;

/** Told which entry of a list was chosen: the folder list's callback in both pickers. */
public interface SelectCallback<T> {
    void onSelect(int position, List<T> list);
}
