/*
 * EditStateCallback that ignores undo and save state notifications, for presenter users that do
 * not track them.
 */
package app.blur;

import com.melrabex.backgrounderaser.activity.BgBlurPresenter;

public final class NoopEditStateCallback implements BgBlurPresenter.EditStateCallback {
   @Override
   public final void onUndoStateChanged(boolean canUndo) {
   }

   @Override
   public final void onSaveStateChanged(boolean empty) {
   }
}
