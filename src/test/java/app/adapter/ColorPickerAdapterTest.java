/*
 * Shows a one-colour palette through ColorPickerAdapter in a laid-out RecyclerView, taps a swatch,
 * and checks the adapter's selectedPosition and the string its listener receives.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A swatch tap selects it and hands on its colour in the form Color.parseColor reads. */
@RunWith(RobolectricTestRunner.class)
public class ColorPickerAdapterTest {
    @Test
    public void aTappedSwatchIsSelectedAndItsColourHandedOnWithItsHash() {
        // The palette holds a single entry with no leading hash, yet the tap below goes to adapter
        // position 1, so the adapter shows one item ahead of the palette entries.
        CopyOnWriteArrayList<String> palette = new CopyOnWriteArrayList<>();
        palette.add("3060a0");
        ColorPickerAdapter adapter = new ColorPickerAdapter(RuntimeEnvironment.getApplication(), palette);
        List<String> picked = new ArrayList<>();
        adapter.listener = picked::add;
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        // Measuring and laying out at 400 by 400 makes the RecyclerView bind its view holders, so
        // findViewHolderForAdapterPosition can find the swatch.
        list.measure(0, 0);
        list.layout(0, 0, 400, 400);

        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertEquals(1, adapter.selectedPosition);
        // The listener receives the colour with "#" added, which Color.parseColor reads as red
        // 0x30, green 0x60 and blue 0xa0.
        assertEquals("#3060a0", picked.get(0));
        assertEquals(Color.rgb(0x30, 0x60, 0xa0), Color.parseColor(picked.get(0)));
    }
}
