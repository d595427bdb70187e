/*
 * Turns Message2 items into RecyclerView rows. Tips become plain or HTML text. Every other item
 * becomes one styled line: an optional VIP icon, a blue sender prefix, and then flower icons,
 * inline GIF emoticons, or a gift notice whose avatar loads asynchronously. getItemViewType picks
 * the row kind from the item's class, and onBindViewHolder repeats the same class checks, so the
 * two must stay in agreement or a holder cast fails.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtefen.android.talktalk.plugin.ColorRes;
import com.ixtefen.android.talktalk.plugin.DrawableRes;
import com.ixtefen.android.talktalk.plugin.LayoutRes;
import com.ixtefen.android.talktalk.plugin.StringRes;
import com.ixtefen.android.talktalk.plugin.core.AppConfig;
import com.ixtefen.android.talktalk.plugin.data.ChatMessage;
import com.ixtefen.android.talktalk.plugin.data.GiftRecord;
import com.ixtefen.android.talktalk.plugin.data.Message2;
import com.ixtefen.android.talktalk.plugin.data.SimpleMessage;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;
import com.squareup.picasso.Picasso;

import java.util.LinkedList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;

/**
 * View types: 0 is an emoticon or gift item, 1 is any other non-text item, and 2 is a SimpleMessage
 * tip. Types 0 and 1 share the same layout and holder.
 */
public class MobileChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemCount, getItemViewType and onBindViewHolder all read this list by position, so list
     * order is row order.
     */
    protected List<Message2> items = new LinkedList<>();
    Context context;

    public MobileChatAdapter(Context context) {
        // This context resolves drawables, colors, strings and GIF resources, and it is the
        // context passed to Picasso and HtmlImageGetter.
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // getItemViewType only ever returns 0, 1 or 2, so the null return is not reached for this
        // adapter's own types.
        if (type == 0 || type == 1) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.mobile_chat_message, viewGroup, false);
            return new MobileChatAdapter$MobileChatItemViewHolder(this, v);
        } else if (type == 2) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.mobile_tip_message, viewGroup, false);
            return new TipMessageViewHolder(this, v);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        final Message2 item = items.get(i);
        // This branch casts the holder to TipMessageViewHolder. That only works if getItemViewType
        // gave this item type 2, meaning it is neither a ChatMessage nor a flower gift.
        if (item instanceof SimpleMessage) {
            final SimpleMessage msg = (SimpleMessage) item;
            TipMessageViewHolder tipMessageViewHolder = (TipMessageViewHolder) holder;
            String s = msg.getText();
            // A tip that starts with the HTML prefix has the prefix removed, and the rest is
            // parsed as HTML, with HtmlImageGetter supplying the images for img tags. A tip
            // without the prefix is shown as plain text.
            if (s.startsWith(AppConfig.htmlPrefix)) {
                s = s.substring(AppConfig.htmlPrefix.length());
                tipMessageViewHolder.textView.setText(Html.fromHtml(s, new HtmlImageGetter(context), null));
            } else {
                tipMessageViewHolder.textView.setText(msg.getText());
            }
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

            if (item.isVip()) {
                Drawable vipDrawable = ContextCompat.getDrawable(this.context, DrawableRes.chatbox_vip_icon);
                // An image span draws its drawable at the drawable's bounds, so the icon is sized
                // to 16dp square before it is placed in the text.
                vipDrawable.setBounds(0, 0, ScreenUtils.dpToPx(16),
                        ScreenUtils.dpToPx(16));
                // One placeholder character carries the image span. The span range 0..1 is correct
                // only because the builder is still empty at this point.
                String id = "a";
                spannableStringBuilder.append(id);
                spannableStringBuilder.setSpan(new CenteredImageSpan(vipDrawable),
                        0, id.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(" ");
            }

            // The text before ': ' comes from the item's getMessage(). The blue span covers the
            // whole prefix, colon and space included.
            Spannable senderName = new SpannableString(item.getMessage() + ": ");
            final int color = ContextCompat.getColor(context, ColorRes.mobile_chat_username_blue);
            ForegroundColorSpan fcsBlue = new ForegroundColorSpan(color);
            senderName.setSpan(fcsBlue, 0, senderName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(senderName);

            // Type 0 covers both ChatMessage items and batch gifts, so the check on the next lines
            // separates the flower row from the emoticon row.
            if (getItemViewType(i) == 0) {
                MobileChatAdapter$MobileChatItemViewHolder chatHolder = (MobileChatAdapter$MobileChatItemViewHolder) holder;
                if (item instanceof GiftRecord && ((GiftRecord) item).isBatch()) {
                    Drawable giftDrawable = ContextCompat.getDrawable(this.context, DrawableRes.ic_live_gift_flowers);
                    giftDrawable.setBounds(0, 0, ScreenUtils.dpToPx(16),
                            ScreenUtils.dpToPx(16));
                    GiftRecord giftMessage = (GiftRecord) item;
                    int count = giftMessage.getCount();
                    SpannableStringBuilder giftBuilder = new SpannableStringBuilder("");

                    // Each flower gets its own placeholder character with its own span. For
                    // example, a count of 3 builds "aaa" with spans at 0..1, 1..2 and 2..3, all
                    // sharing one drawable. A count of zero or less adds nothing after the sender
                    // prefix.
                    for (int g = 0; g < count; g++) {
                        String id = "a";
                        giftBuilder.append(id);
                        giftBuilder.setSpan(new CenteredImageSpan(giftDrawable),
                                g, g + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    spannableStringBuilder.append(giftBuilder);
                    chatHolder.messageView.setText(spannableStringBuilder);
                } else {
                    // The only other type 0 items are ChatMessage instances, so this cast holds
                    // whenever getItemViewType agrees.
                    String text = ((ChatMessage) item).getContent();
                    // In each pair, first is a character index into the content and second is the
                    // GIF resource id. The text from endIndex up to that index is copied, then one
                    // placeholder character carries the GIF. The indices must be ascending and
                    // within the text, or substring throws. Example: content "hello" with one pair
                    // (5, id) appends "hello" and then the GIF.
                    List<Pair<Integer, Integer>> emoticonRanges = ((ChatMessage) item).getEmoticons();

                    int startIndex;
                    int endIndex = 0;
                    SpannableStringBuilder messageBuilder = new SpannableStringBuilder("");
                    Pair<Integer, Integer> emoticonRange;
                    for (Pair<Integer, Integer> emotRange : emoticonRanges) {
                        startIndex = emotRange.first;
                        messageBuilder.append(text.substring(endIndex, startIndex));
                        emoticonRange = emotRange;
                        GifDrawable gifMsg = GifDrawable.createFromResource(context.getResources(), emoticonRange.second);
                        gifMsg.setBounds(0, 0, ScreenUtils.dpToPx(16),
                                ScreenUtils.dpToPx(16));
                        // Setting a callback lets the animated GIF's redraw requests reach a
                        // GifCallback built from this adapter and holder. Without it, the frames
                        // would not be redrawn in the TextView.
                        gifMsg.setCallback(new GifCallback(this, chatHolder));
                        String id = "a";
                        messageBuilder.append(id);
                        messageBuilder.setSpan(new CenteredImageSpan(gifMsg),
                                messageBuilder.length() - 1, messageBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        endIndex = emotRange.first;
                    }
                    // Whatever follows the last copied index is appended here. With no emoticon
                    // pairs, endIndex stays 0 and the whole content is copied.
                    if (endIndex < text.length()) {
                        messageBuilder.append(text.substring(endIndex, text.length()));
                    }
                    spannableStringBuilder.append(messageBuilder);
                    chatHolder.messageView.setText(spannableStringBuilder);
                }
            } else {
                // This is reached for view type 1, so the item must be a GiftRecord or this cast
                // throws.
                GiftRecord msg = (GiftRecord) item;
                MobileChatAdapter$MobileChatItemViewHolder chatHolder = (MobileChatAdapter$MobileChatItemViewHolder) holder;

                // The gift record stays on the holder so that the avatar target created below and
                // later code can reach it.
                chatHolder.giftMessage = msg;

                // The localized "gift sent" text and a space follow the sender prefix.
                spannableStringBuilder.append(context.getString(StringRes.tt_chat_gift_sent) + " ");
                // "..." is placeholder text. The avatar loads asynchronously into the
                // PicassoCallback target (GiftRecord keeps the sender's avatar url as its senderName).
                spannableStringBuilder.append("...");

                chatHolder.messageView.setText(spannableStringBuilder);
                // Picasso keeps only a weak reference to a Target. Storing the new PicassoCallback
                // on the holder keeps it reachable until the load finishes. Rebinding the holder
                // replaces it with the target for the new gift.
                Picasso.with(context).load(msg.getSenderName())
                        .into(chatHolder.avatarTarget = new PicassoCallback(this, msg, chatHolder));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        Message2 item = items.get(position);
        // The gift check comes before the SimpleMessage check, so a flower gift always gets type 0.
        if (item instanceof ChatMessage || (item instanceof GiftRecord && ((GiftRecord) item).isBatch())) {
            return 0;
        } else if (item instanceof SimpleMessage) {
            return 2;
        }
        // Anything that is not a ChatMessage, a batch GiftRecord or a SimpleMessage is type 1, and
        // onBindViewHolder binds type 1 as a GiftRecord.
        return 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
