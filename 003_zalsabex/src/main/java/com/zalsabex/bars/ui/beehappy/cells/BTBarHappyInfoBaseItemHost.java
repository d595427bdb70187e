/*
 * Chooses the cell host for a happy post by how many images it has, so each image count gets its
 * own layout and view type. Six or more images go to the six-image host, and two to five go to the
 * matching host. One image goes to the GIF host or the plain single host, depending on its meta
 * info.
 */
package com.zalsabex.bars.ui.beehappy.cells;

import com.zalsabex.bars.data.BTBarHappyInfo;
import com.zalsabex.bars.data.ImageDetail;

import java.util.List;

public abstract class BTBarHappyInfoBaseItemHost extends BTBarHappyBaseItemHost<BTBarHappyInfo> {
    public static BTBarHappyInfoBaseItemHost createHost(BTBarHappyInfo happyInfo) {
        List<ImageDetail> fullImageList = happyInfo.getImageDetailList();
        // A null list counts as zero images, which falls through to the final branch and gets the
        // single host.
        final int imageCount = fullImageList == null ? 0 : fullImageList.size();
        if (imageCount >= 6) {
            return new BTBarHappyInfoSixImageItemHost(happyInfo);
        } else if (imageCount == 5) {
            return new BTBarHappyInfoFiveImageItemHost(happyInfo);
        } else if (imageCount == 4) {
            return new BTBarHappyInfoFourImageItemHost(happyInfo);
        } else if (imageCount == 3) {
            return new BTBarHappyInfoThreeImageItemHost(happyInfo);
        } else if (imageCount == 2) {
            return new BTBarHappyInfoTwoImageItemHost(happyInfo);
        } else if (imageCount == 1) {
            String metaInfo = fullImageList.get(0).getMetaInfo();
            // Calling equals on the literal keeps a null meta info on the plain single path
            // instead of throwing.
            if ("gif".equals(metaInfo)) {
                return new BTBarHappyInfoSingleGifItemHost(happyInfo);
            } else {
                return new BTBarHappyInfoSingleItemHost(happyInfo);
            }
        } else {
            return new BTBarHappyInfoSingleItemHost(happyInfo);
        }
    }
}
