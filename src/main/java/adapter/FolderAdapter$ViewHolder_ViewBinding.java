/*
 * Fills FolderAdapter's row holder from an inflated item layout: the constructor finds each id in
 * the source view, casts it to its widget type and stores it in the holder.
 */
package adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrabex.backgrounderaser.R;

public class FolderAdapter$ViewHolder_ViewBinding implements Unbinder{
    private FolderAdapter.ViewHolder target;

    public FolderAdapter$ViewHolder_ViewBinding(FolderAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id throws, and the quoted name only labels that error.
        target.thumbnail = Utils.findRequiredViewAsType(source, R.id.id_hs_nyjr_xnslqj_fqq_na, "field 'member_hs_rNyjrXnslqjFqqNa'", ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.id_hs_nyjr_xnslqj_fqq_ya_ynyqj, "field 'member_hs_rNyjrXnslqjFqqYaYnyqj'", TextView.class);
        target.countText = Utils.findRequiredViewAsType(source, R.id.id_hs_nyjr_xnslqj_fqq_ya_xnej, "field 'member_hs_rNyjrXnslqjFqqYaXnej'", TextView.class);
    }

    @Override
    public void unbind() {
        // The holder's fields stay set; only this binding's reference is dropped.
        target = null;
    }
}
