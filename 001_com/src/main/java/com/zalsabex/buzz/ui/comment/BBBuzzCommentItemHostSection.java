/*
 * Turns a collection of comment records into an ordered list of display rows. Like actions are
 * merged into one likes row at the front. Other comments become text rows, and a load-more row
 * carrying the number of hidden text comments goes at the end. setData rebuilds the list with the
 * row cap reset to on, and toggle flips the cap and rebuilds from the collection that setData
 * stored, so setData must run before toggle. Text comments with the same timestamp and user id are
 * shown once, and the count getters describe the list from the last rebuild.
 */
package com.zalsabex.buzz.ui.comment;

import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.zalsabex.buzz.ui.comment.cell.BBBuzzCommentItemHost;
import com.zalsabex.buzz.ui.comment.cell.BBBuzzCommentItemLoadMoreHost;
import com.zalsabex.buzz.ui.comment.cell.BBBuzzCommentLikeItemHost;
import com.zalsabex.buzz.ui.comment.cell.BBBuzzLikeCommentItem;
import com.veltenex.ui.base.SectionItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BBBuzzCommentItemHostSection {

    /**
     * Rows in display order: an optional likes row at index 0, then the text rows, then an
     * optional load-more row.
     */
    private List<SectionItem> m_comments = new ArrayList<SectionItem>();
    /**
     * The collection from the last setData call, which toggle reads again.
     */
    private Collection<BBBuzzCommentInfo> comments;

    private int textCommentCount = 0;
    private int likeCommentCount = 0;
    /**
     * Text comments left out, either past the cap or duplicates; it becomes the number on the
     * load-more row.
     */
    private int textCommentExtra = 0;

    private final static int MAX_COMMENTS_LOAD = 5;
    /**
     * Set only by the constructor. setData caps text rows only when it is true, and every text
     * row's line limit follows it.
     */
    private boolean isCommentLimited = false;

    /**
     * Cap state for toggle; setData resets it to true.
     */
    private boolean limited = true;

    public BBBuzzCommentItemHostSection(boolean isCommentLimited) {
        this.isCommentLimited = isCommentLimited;
    }

    public int getCount() {
        return m_comments.size();
    }

    public int getCommentCount() {
        // Leaves out the likes row but counts the load-more row. Example: 3 likes, 5 shown and 2
        // hidden text comments give a list of 7 rows and a result of 6.
        return m_comments.size() - (likeCommentCount > 0 ? 1 : 0);
    }

    public int getLikeCount() {
        return likeCommentCount;
    }

    public SectionItem getItem(int i) {
        return m_comments.get(i);
    }

    public void setData(Collection<BBBuzzCommentInfo> comments) {
        this.comments = comments;
        // Reset so that the first toggle after new data lifts the cap.
        limited = true;

        m_comments.clear();

        List<BBBuzzCommentInfo> liked = new ArrayList<BBBuzzCommentInfo>();

        Set<String> uids = new HashSet<String>();

        textCommentCount = 0;
        likeCommentCount = 0;
        textCommentExtra = 0;

        for (BBBuzzCommentInfo c : comments) {
            if ("like".equals(c.getAction())) {
                liked.add(c);
                likeCommentCount += 1;
            } else {
                // A comment is treated as a duplicate when both its timestamp and its user id
                // match an earlier one.
                String key = c.getTimestamp() + "_" + c.getUserId();
                // With the cap on, the sixth and later distinct text comments are counted as extra
                // and skipped. Duplicates are counted and skipped whether or not the cap is on.
                if ((textCommentCount >= MAX_COMMENTS_LOAD && isCommentLimited) || uids.contains(key)) {
                    ++textCommentExtra;
                    continue;
                } else {
                    uids.add(key);
                }

                BBBuzzCommentItemHost cmtItem = new BBBuzzCommentItemHost();
                cmtItem.setData(c);
                cmtItem.setLineLimit(isCommentLimited);
                m_comments.add(cmtItem);
                ++textCommentCount;
            }
        }

        if (liked.size() > 0) {
            BBBuzzCommentLikeItemHost cmtItem = new BBBuzzCommentLikeItemHost();
            cmtItem.setData(new BBBuzzLikeCommentItem(liked));
            // Inserted at 0 only after the loop, so that every text row comes after it.
            m_comments.add(0, cmtItem);
        }

        if (textCommentExtra > 0) {
            BBBuzzCommentItemLoadMoreHost cmtItem = new BBBuzzCommentItemLoadMoreHost();
            cmtItem.setData(textCommentExtra);
            m_comments.add(cmtItem);
        }
    }

    /**
     * Rebuilds like setData but caps by the toggled limited flag, and appends the load-more row
     * even when textCommentExtra is 0.
     */
    public void toggle() {
        limited = !limited;

        m_comments.clear();

        List<BBBuzzCommentInfo> liked = new ArrayList<BBBuzzCommentInfo>();

        Set<String> uids = new HashSet<String>();

        textCommentCount = 0;
        likeCommentCount = 0;
        textCommentExtra = 0;

        for (BBBuzzCommentInfo c : comments) {
            if ("like".equals(c.getAction())) {
                liked.add(c);
                likeCommentCount += 1;
            } else {

                String key = c.getTimestamp() + "_" + c.getUserId();
                // Example: after two toggles limited is true again, so 8 distinct text comments
                // give 5 rows and an extra of 3.
                if ((textCommentCount >= MAX_COMMENTS_LOAD && limited) || uids.contains(key)) {
                    ++textCommentExtra;
                    continue;
                }

                BBBuzzCommentItemHost cmtItem = new BBBuzzCommentItemHost();
                cmtItem.setData(c);
                cmtItem.setLineLimit(isCommentLimited);
                m_comments.add(cmtItem);

                uids.add(key);
                ++textCommentCount;
            }
        }

        if (liked.size() > 0) {
            BBBuzzCommentLikeItemHost cmtItem = new BBBuzzCommentLikeItemHost();
            cmtItem.setData(new BBBuzzLikeCommentItem(liked));
            m_comments.add(0, cmtItem);
        }

        BBBuzzCommentItemLoadMoreHost cmtItem = new BBBuzzCommentItemLoadMoreHost();
        cmtItem.setData(textCommentExtra);
        m_comments.add(cmtItem);
    }
}
