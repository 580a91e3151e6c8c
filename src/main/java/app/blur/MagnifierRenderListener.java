/*
 * Builds a round loupe image for the blur render view. On each touch position it draws the view's
 * image letterboxed into a view-sized bitmap, takes a 300x300 square around the touch, scales it
 * into a 200x200 tile with the activity's border, and clips the tile to a circle with a white rim
 * for magnifierView. It also calls animateMagnifier when the touch enters or leaves the top-left
 * third, using magnifierAside as shared state, and shows or hides magnifierView as touching starts
 * and stops.
 */
package app.blur;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import com.melrabex.backgrounderaser.effect.activity.BgBlurActivity;
import com.melrabex.backgrounderaser.view.BlurEffectRenderView;

import util.DensityUtil;

public final class MagnifierRenderListener implements BlurEffectRenderView.TouchCallback {
   public final BgBlurActivity activity;

   public MagnifierRenderListener(BgBlurActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onTouchPosition(float x, float y) {
      // 首先获取原始图片
      Bitmap bmp = this.activity.renderView.getImageBitmap();
      // With no image there is nothing to magnify, and magnifierView keeps the last bitmap it was
      // given.
      if (bmp == null) {
         return;
      }

      // 创建一个与 BlurEffectRenderView 相同大小的透明背景 Bitmap 作为画布
      int viewWidth = this.activity.renderView.getWidth();
      int viewHeight = this.activity.renderView.getHeight();
      // A new view-sized bitmap is allocated on every touch move, and the areas not covered by the
      // image stay transparent.
      Bitmap canvasBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);

      // 创建画布
      Canvas canvas = new Canvas(canvasBitmap);

      // 计算将原始图片等比缩放到画布中的位置
      float widthToHeight = (float) bmp.getWidth() / bmp.getHeight();
      float heightToWidth = (float) bmp.getHeight() / bmp.getWidth();
      // Chooses the letterbox. For a 1000x500 image in a 1080x1920 view, heightToWidth is 0.5 and
      // 0.5*1080=540 is less than 1920, so blank=(1920-540)/2=690 empty rows above and below.
      if (heightToWidth * viewWidth < viewHeight) {
         // 需要上下留出空白
         int blank = (int) ((viewHeight - heightToWidth * viewWidth) / 2);
         Rect rect = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
         RectF dst = new RectF(0, blank, canvas.getWidth(), canvas.getHeight() - blank);
         Paint paint = new Paint();
         canvas.drawBitmap(bmp, rect, dst, paint);
      } else if (widthToHeight * viewHeight < viewWidth) {
         // 需要左右留出空白
         int blank = (int) ((viewWidth - widthToHeight * viewHeight) / 2);
         Rect rect = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
         RectF dst = new RectF(blank, 0, canvas.getWidth() - blank, canvas.getHeight());
         Paint paint = new Paint();
         canvas.drawBitmap(bmp, rect, dst, paint);
      } else {
         // 不需要留出空白，直接绘制原始图片
         Rect rect = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
         // Neither margin is needed when the aspect ratios match, so the image fills the whole
         // canvas.
         RectF dst = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
         Paint paint = new Paint();
         canvas.drawBitmap(bmp, rect, dst, paint);
      }


      Bitmap zoomBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
      Canvas zoomCanvas = new Canvas(zoomBitmap);
      // Transparent letterbox margins in canvasBitmap let this black fill show through in the
      // loupe.
      zoomCanvas.drawColor(Color.BLACK);

      Rect srcRect = new Rect();
      // paddingSize 150 gives a 300x300 source square centred on (x, y), which is drawn into
      // 200x200, a scale of two thirds.
      int paddingSize = 50 * 3;
      srcRect.left = (int) (x - paddingSize);
      srcRect.right = (int) (x + paddingSize);
      srcRect.top = (int) (y - paddingSize);
      srcRect.bottom = (int) (y + paddingSize);

      RectF dstRect = new RectF();
      dstRect.left = 0;
      dstRect.right = zoomCanvas.getWidth();
      dstRect.top = 0;
      dstRect.bottom = zoomCanvas.getHeight();

      // 绘制图片
      zoomCanvas.drawBitmap(canvasBitmap, srcRect, dstRect, new Paint());

      // Whatever the border draws near the tile's corners is cut away by the circular clip below.
      BgBlurActivity.drawMagnifierBorder(zoomCanvas, dstRect);


      // 裁剪成带白色边框的圆形图片
      int size = Math.min(zoomBitmap.getWidth(), zoomBitmap.getHeight());
      Paint shaderPaint = new Paint();
      shaderPaint.setAntiAlias(true);
      Bitmap imageBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
      Canvas roundCanvas = new Canvas(imageBitmap);
      shaderPaint.setShader(new BitmapShader(zoomBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
      Paint borderPaint = new Paint();
      borderPaint.setColor(Color.WHITE);
      borderPaint.setStrokeWidth(5.0F);
      borderPaint.setAntiAlias(true);
      int radius = size / 2;
      // The white disc at full radius 100 is painted first and the image disc at radius 97 on top,
      // so the rim is the 3-pixel radius difference, because this paint fills rather than strokes.
      roundCanvas.drawCircle(radius, radius, radius, borderPaint);
      roundCanvas.drawCircle(radius, radius, radius - 3, shaderPaint);

      this.activity.magnifierView.setImageBitmap(imageBitmap);

      // Integer thirds: with a 1080x1920 view, a touch counts when x < 360 and y < 640.
      // magnifierAside holds the current side, so the slide animation only runs when the side
      // changes, and never while loading is shown.
      if(x < viewWidth / 3 && y < viewHeight / 3) {
         if (!this.activity.loadingVisible) {
            if(!this.activity.magnifierAside) {
               this.activity.magnifierAside = true;
               BgBlurActivity.animateMagnifier(this.activity, 0, (viewWidth - DensityUtil.dp2px(this.activity, 120.0F)));
            }
         }
      } else {
         if (!this.activity.loadingVisible) {
            if(this.activity.magnifierAside) {
               this.activity.magnifierAside = false;
               BgBlurActivity.animateMagnifier(this.activity, (viewWidth - DensityUtil.dp2px(this.activity, 120.0F)), 0);
            }
         }
      }

   }

   @Override
   public final void onTouchStateChanged(boolean isTouching) {
      if (isTouching) {
         // The magnifier is not shown while loading is visible, matching the check that blocks the
         // slide animation.
         if (this.activity.magnifierView != null && !this.activity.loadingVisible) {
            this.activity.magnifierView.setVisibility(View.VISIBLE);
         }
      } else if (this.activity.magnifierView != null) {
         // clearAnimation stops a slide still running before the view is hidden, and hiding
         // happens whether or not loading is visible.
         this.activity.magnifierView.clearAnimation();
         this.activity.magnifierView.setVisibility(View.GONE);
      }
   }
}
