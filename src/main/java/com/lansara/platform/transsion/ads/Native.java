/*
 * Reads placement and size parameters for a native ad slot and turns margin values into signed
 * pixel offsets that depend on the current screen orientation. getWidth gives the shorter screen
 * side in either orientation. transDpToPx picks the horizontal and vertical extents from
 * isLandscape before scaling. Loading, preloading and hiding return without doing any work.
 */
package com.lansara.platform.transsion.ads;

import com.lansara.core.ScApp;
import com.lansara.core.ads.BaseAd;
import com.lansara.core.ads.BaseAdPlatform;
import com.lansara.core.ads.enums.EnumAdPosition;
import com.lansara.core.utils.Utils;

public class Native extends BaseAdPlatform {
    final static private String TAG = Native.class.getSimpleName();
    private String position;
    private double width;
    private double height;
    private double marginLeft;
    private double marginTop;

    private double whRatio;

    @Override
    protected boolean initParams() {
        // Each getAdParam call falls back to its default when the key is absent: position becomes
        // the bottom enum name and every size and margin becomes 0.0. The method always reports
        // success.
        position = getAdParam("position", EnumAdPosition.bottom.name());
        marginLeft = getAdParam("margin_left", 0.0);
        marginTop = getAdParam("margin_top", 0.0);

        width = getAdParam("width", 0.0);
        height = getAdParam("height", 0.0);

        whRatio = getAdParam("whRatio", 0.0);
        return true;
    }

    private int getWidth(){
        int[] screenWH = Utils.getScreenWH(ScApp.getMainActivity());
        // Taking the minimum gives the same value for both orientations, e.g. 1080 for either
        // 1080x2340 or 2340x1080.
        return Math.min(screenWH[0], screenWH[1]);
    }

    // Converts margins given in dp (>= 1) or as a screen fraction (< 1) to pixels.
    private int[] transDpToPx(double x, double y){
        int[] screenWH = Utils.getScreenWH(ScApp.getMainActivity());
        int screenWidth = screenWH[0];
        int screenHeight = screenWH[1];
        if(ScApp.isLandscape()){
            screenWidth = Math.max(screenWH[0], screenWH[1]);
            screenHeight = Math.min(screenWH[0], screenWH[1]);
        }else{
            screenWidth = Math.min(screenWH[0], screenWH[1]);
            screenHeight = Math.max(screenWH[0], screenWH[1]);
        }
        int offsetX = 0;
        // An input of 0 leaves the offset at 0. Magnitudes of 1 or more are dp, so -20 becomes
        // minus dip2px(20). Smaller ones are fractions of the extent, so 0.25 on a 1080-wide
        // screen gives (int)(1080*0.25)=270, with the sign kept.
        if(x != 0){
            double absX = Math.abs(x);
            if(absX >= 1){
                offsetX = Utils.dip2px(ScApp.getMainActivity(), (float)absX);
                // A dp value that reaches the full extent is replaced by 0 and logged rather than
                // kept.
                if(offsetX >= screenWidth){
                    offsetX = 0;
                    android.util.Log.e(TAG, "marginLeft is too large, more than screen width. so set it to 0");
                }else{
                    offsetX = (x > 0 ? 1 : -1) * offsetX;
                }
            }else{
                offsetX = (int)(screenWidth * x);
            }
        }

        int offsetY = 0;
        if(y != 0){
            double absY = Math.abs(y);
            if(absY >= 1){
                offsetY = Utils.dip2px(ScApp.getMainActivity(), (float)absY);
                if(offsetY >= screenHeight){
                    offsetY = 0;
                    android.util.Log.e(TAG, "marginTop is too large, more than screen height. so set it to 0");
                }else{
                    offsetY = (y > 0 ? 1 : -1) * offsetY;
                }
            }else{
                offsetY = (int)(screenHeight * y);
            }
        }

        return new int[]{offsetX, offsetY};
    }

    @Override
    public void loadAd() {
    }

    @Override
    public void handlePreload(String adId, int index, BaseAd.OnPreloadSuccess listener) {
    }

    @Override
    public void hideAd() {}

}
