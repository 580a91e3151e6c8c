/*
 * Redraws one row of the owner's item list when run, and does nothing while the item adapter is
 * null.
 */
package blur;

public final class NotifyItemRunnable implements Runnable {
    public final BlurEffectListView owner;
    public final int position;

    public NotifyItemRunnable(BlurEffectListView owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void run() {
        if (this.owner.itemAdapter != null) {
            this.owner.itemAdapter.notifyItemChanged(this.position);
        }
    }
}
