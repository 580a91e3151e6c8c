/*
 * Binds the view holder's picture ImageView from an inflated item view by id, failing fast if the
 * view is missing or of the wrong type; unbind only drops the holder reference.
 */
package adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrabex.backgrounderaser.R;

public class ImageGridAdapter$PicViewHolder_ViewBinding implements Unbinder {
  private ImageGridAdapter.PicViewHolder target;

  public ImageGridAdapter$PicViewHolder_ViewBinding(ImageGridAdapter.PicViewHolder target, View source) {
    this.target = target;

    target.picImage = Utils.findRequiredViewAsType(source, R.id.id_hs_nyjr_xnslqj_unh_na, "field 'member_hs_rNyjrXnslqjUnhNa'", ImageView.class);
  }

  @Override
  public void unbind() {
    target = null;
  }

}
