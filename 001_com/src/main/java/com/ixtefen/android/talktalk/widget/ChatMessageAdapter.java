/*
 * Turns a list of chat-room messages into styled rows for a RecyclerView, one row per message.
 * getItemViewType sorts each message by its class, onCreateViewHolder picks the chat or tip layout
 * from that type, and onBindViewHolder builds a SpannableStringBuilder for the row. Chat rows get
 * emoticon images and tappable links, gift rows get gift icons, and system and notice rows get a
 * rounded system label. Chat and gift rows get a MessageClickListener that passes clicks to the
 * optional ParticipantListener. Every callback reads the messages list by position, so its order
 * is the display order.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtefen.android.talktalk.plugin.ColorRes;
import com.ixtefen.android.talktalk.plugin.Dimens;
import com.ixtefen.android.talktalk.plugin.DrawableRes;
import com.ixtefen.android.talktalk.plugin.LayoutRes;
import com.ixtefen.android.talktalk.plugin.StringRes;
import com.ixtefen.android.talktalk.plugin.core.AppConfig;
import com.ixtefen.android.talktalk.plugin.data.ChatMessage;
import com.ixtefen.android.talktalk.plugin.data.GiftRecord;
import com.ixtefen.android.talktalk.plugin.data.Message2;
import com.ixtefen.android.talktalk.plugin.data.NoticeMessage;
import com.ixtefen.android.talktalk.plugin.data.SimpleMessage;
import com.ixtefen.android.talktalk.plugin.util.BitmapBlur;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;
import com.ixtefen.android.talktalk.protocol.BadgeInfo;
import com.ixtefen.android.talktalk.protocol.BubbleInfo;
import com.ixtefen.android.talktalk.span.RoundedBackgroundSpan;

import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ChatMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Icon edge in pixels, computed once when the class loads. The VIP icon, emoticons, bubble
     * images and gift icons all use it, so they share one square size.
     */
    private static final int iconSize = ScreenUtils.dpToPx(16);
    /**
     * Matches an optional http or https scheme, dot-separated name labels and an optional path. It
     * runs on the lower-cased chat content, so match positions are offsets in that content.
     */
    private final Pattern urlPattern = Pattern.compile("(https?://)?([\\da-z-]+)\\.(([\\da-z-]+)\\.)*([\\da-z-])([/\\w-]*)*/?(\\S+)?");
    private Context context;
    /**
     * Source of rows; position i in every adapter callback reads element i.
     */
    List<Message2> messages = new LinkedList<>();
    /**
     * Optional; MessageClickListener reads it at click time and does nothing while it is null.
     */
    ParticipantListener listener;

    /**
     * Chooses between the two background colours of the rounded system label.
     */
    private boolean mobile;

    ChatMessageAdapter(Context context, boolean mobile) {
        super();
        this.context = context;
        this.mobile = mobile;
    }

    final void setListener(ParticipantListener l) {
        listener = l;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // view types: 0 chat, 1 gift, 2 system tip, 3 notice
        switch (viewType) {
            case 0:
            case 1:
            case 3:
                // Gift and notice rows share the chat layout because they are bound through
                // ChatMessageViewHolder.
                View item = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.mobile_chat_message, parent, false);
                return new ChatMessageViewHolder(this, item);
            case 2:
                item = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.mobile_tip_message, parent, false);
                return new TipMessageViewHolder(this, item);
            default:
                break;
        }

        // getItemViewType only returns 0 to 3, so this null is reached only for a type that comes
        // from somewhere else.
        return null;
    }

    /**
     * Builds a row as prefix pieces followed by a body: optional VIP icon, level badges, badge,
     * bubble image, then the coloured sender text. Each optional piece adds its own length plus
     * one separator space, and these counts are later summed to find where the body starts.
     */
    private void bindChatMessage(Message2 message, ChatMessageViewHolder holder, int position) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (message.isVip()) {
            Drawable drawable = ContextCompat.getDrawable(context, DrawableRes.chatbox_vip_icon);
            drawable.setBounds(0, 0, iconSize, iconSize);
            // a placeholder character carries the image span
            builder.append("a");
            builder.setSpan(new CenteredImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" ");
        }
        // Length after the VIP part: 2 with the icon and its space, 0 without.
        int vipStartIndex = builder.length();
        // Sender text from getMessage, which later gets ": " and the username colour.
        SpannableStringBuilder userString = new SpannableStringBuilder(message.getMessage());

        int colorId;
        colorId = ColorRes.mobile_chat_username;

        int usernameColor = ContextCompat.getColor(context, colorId);

        int index = message.getSequence();
        SpannableStringBuilder levels = LevelBadgeSpan.createLevelBadges(context, index);
        if (levels != null) {
            builder.append(levels);
            builder.append(" ");
        }
        // Length of the level badges plus their trailing space, or 0 when none were added; badge
        // and bubble follow the same pattern below.
        int usernameStartIndex = levels != null ? levels.length() + 1 : 0;

        BadgeInfo gb = message.getBadge();
        SpannableStringBuilder badgeString = BadgeSpan.buildBadgeText(context, gb);
        if (badgeString != null) {
            builder.append(badgeString);
            builder.append(" ");
        }
        int badgeStartIndex = badgeString != null ? badgeString.length() + 1 : 0;
        BubbleInfo bi = message.getBubble();
        SpannableStringBuilder bubbleString = UrlImageSpan.createSpannable(holder.textView, BitmapBlur.getBubbleUrl(bi), iconSize, iconSize, null);
        if (bubbleString != null) {
            builder.append(bubbleString);
            builder.append(" ");
        }
        int bubbleStartIndex = bubbleString != null ? bubbleString.length() + 1 : 0;

        // Type 0 means a ChatMessage. Any other type that reaches this method is treated as a
        // GiftRecord, so a message of another class would throw ClassCastException at the casts
        // below.
        int type = getItemViewType(position);
        if (type == 0) {
            userString.append(": ");
            userString.setSpan(new ForegroundColorSpan(usernameColor), 0, userString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(userString);
            String msg = ((ChatMessage) message).getContent();
            // Each pair holds a position in the content and a drawable resource id. Positions must
            // be in order and within the content length, or substring throws.
            List<Pair<Integer, Integer>> emo = ((ChatMessage) message).getEmoticons();
            SpannableStringBuilder spanBuilder = new SpannableStringBuilder("");

            int startIndex = 0;
            Drawable drawable;
            // Copies the text up to each emoticon position and then an image placeholder. Example:
            // content "hi!" with one pair at 2 gives "hi", the image, then "!".
            for (Pair<Integer, Integer> p : emo) {
                String substring = msg.substring(startIndex, p.first);
                spanBuilder.append(substring);
                drawable = ContextCompat.getDrawable(context, p.second);
                if (drawable != null) {
                    drawable.setBounds(0, 0, iconSize, iconSize);
                    // a placeholder character carries the image span
                    spanBuilder.append("a");
                    spanBuilder.setSpan(new ImageSpan(drawable), spanBuilder.length() - 1, spanBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    startIndex = p.first;
                }
            }

            // Appends whatever follows the last emoticon, or the whole content when the list is
            // empty.
            if (startIndex < msg.length()) {
                spanBuilder.append(msg.substring(startIndex, msg.length()));
            }

            builder.append(spanBuilder);

            Matcher m = urlPattern.matcher(msg.toLowerCase());
            // Equals the builder length just before the body was appended. Example: a VIP icon, no
            // badges or bubble, and sender "Amy" give 2 + 0 + 0 + 0 + 5 ("Amy: ") = 7, so a match
            // at 0..4 in the content is spanned at 7..11.
            int leftBound = vipStartIndex + usernameStartIndex + badgeStartIndex + bubbleStartIndex + userString.length();
            // Each match becomes a LinkSpan holding the lower-cased matched text; the holder's
            // LinkMovementMethod makes these tappable.
            while (m.find()) {
                builder.setSpan(
                        new LinkSpan(m.group()),
                        m.start() + leftBound,
                        m.end() + leftBound, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }

            // Same offset as leftBound. Everything from here to the end, which is the message
            // body, is coloured white, while the sender part keeps its own colour.
            int start = vipStartIndex + usernameStartIndex + badgeStartIndex + bubbleStartIndex + userString.length();
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, ColorRes.white))
                    , start, builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.textView.setText(builder);
        } else {
            userString.append(": ");
            userString.setSpan(new ForegroundColorSpan(usernameColor), 0, userString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(userString);
            // Stored on the holder so the row keeps the gift it shows.
            holder.gift = (GiftRecord) message;
            GiftRecord gift = (GiftRecord) message;
            builder.append(context.getString(StringRes.tt_chat_gift_sent) + " ");
            // A batch gift repeats the icon once per unit, so a count of 3 shows three icons.
            // Otherwise the row shows one icon, followed by the quantity text when the count is
            // above 1.
            if (gift.isBatch()) {
                for (int i = 0; i < gift.getCount(); i++) {
                    builder.append(UrlImageSpan.createSpannable(holder.textView, gift.getGift().getIconUrl(), iconSize, iconSize, null));
                }
            } else {
                builder.append(UrlImageSpan.createSpannable(holder.textView, gift.getGift().getIconUrl(), iconSize, iconSize, null));
                if (gift.getCount() > 1) {
                    builder.append(context.getString(StringRes.tt_chat_gift_quantity, gift.getCount()));
                }
            }
            holder.textView.setText(builder);
            // This colour applies only where no ForegroundColorSpan sets one, so the sender keeps
            // the username colour and the rest turns pink.
            holder.textView.setTextColor(ContextCompat.getColor(context, ColorRes.mobile_chat_gift_pink));
        }

        // A new listener on each bind captures this row's current message, so a recycled holder
        // reports the message it now shows.
        holder.textView.setOnClickListener(new MessageClickListener(this, message));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The message class decides the branch here, matching getItemViewType, which maps the same
        // classes to types 2 and 3.
        Message2 message = messages.get(position);
        if (message instanceof SimpleMessage) {
            SimpleMessage tip = (SimpleMessage) message;
            TipMessageViewHolder vh = (TipMessageViewHolder) holder;
            String text = tip.getText();
            // Text with the configured prefix is rendered as HTML once the prefix is removed. It
            // shows in light blue, with no system label.
            if (text.startsWith(AppConfig.htmlPrefix)) {
                String dymString = text.substring(AppConfig.htmlPrefix.length());
                vh.textView.setText(Html.fromHtml(dymString));
                vh.textView.setTextColor(ContextCompat.getColor(context, ColorRes.tt_light_blue));
            } else {
                // Two spaces on each side pad the label inside its rounded background.
                SpannableStringBuilder builder = new SpannableStringBuilder("  " + context.getString(StringRes.tt_system).toUpperCase() + "  ");
                int tipSystemSize = context.getResources().getDimensionPixelSize(Dimens.tip_message_system_size);
                builder.setSpan(new AbsoluteSizeSpan(tipSystemSize), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new RoundedBackgroundSpan(
                        ContextCompat.getColor(context, mobile ? ColorRes.system_message_background : ColorRes.system_message_background_pc),
                        ContextCompat.getColor(context, ColorRes.white),
                        context.getResources().getDimensionPixelSize(Dimens.tip_message_rounded_radius),
                        context.getResources().getDimensionPixelSize(Dimens.tip_message_margin_top)), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Only the trailing tip text, found by its length, gets the normal size; the label
                // keeps the system size set above.
                builder.append(" ").append(tip.getText());
                int size = context.getResources().getDimensionPixelSize(Dimens.tip_message_size);
                builder.setSpan(new AbsoluteSizeSpan(size), builder.length() - tip.getText().length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                vh.textView.setText(builder);
                vh.textView.setTextColor(ContextCompat.getColor(context, ColorRes.white));
            }
        } else if (message instanceof NoticeMessage) {
            NoticeMessage notice = (NoticeMessage) message;
            ChatMessageViewHolder vh = (ChatMessageViewHolder) holder;
            // Notice rows use the chat layout holder, and notice.text fills the level-up string
            // template.
            String tip = context.getString(StringRes.tt_bubble_levelup, notice.text);
            SpannableStringBuilder builder = new SpannableStringBuilder(context.getString(StringRes.tt_system).toUpperCase() + "  ");
            int tipSystemSize = context.getResources().getDimensionPixelSize(Dimens.tip_message_system_size);
            builder.setSpan(new AbsoluteSizeSpan(tipSystemSize), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new RoundedBackgroundSpan(
                    ContextCompat.getColor(context, mobile ? ColorRes.system_message_background : ColorRes.system_message_background_pc),
                    ContextCompat.getColor(context, ColorRes.white),
                    context.getResources().getDimensionPixelSize(Dimens.tip_message_rounded_radius),
                    context.getResources().getDimensionPixelSize(Dimens.tip_message_margin_top)), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" ").append(tip);
            int size = context.getResources().getDimensionPixelSize(Dimens.tip_message_size);
            builder.setSpan(new AbsoluteSizeSpan(size), builder.length() - tip.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The notice text is coloured white by a span here, while the tip branch sets the
            // whole view's text colour instead.
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, ColorRes.white)), builder.length() - tip.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" ");
            // Appends the bubble image after the notice text, sized like the other icons.
            SpannableStringBuilder bubbleString = UrlImageSpan.createSpannable(vh.textView, BitmapBlur.getBubbleUrl(notice.getBubble()), iconSize, iconSize, null);
            builder.append(bubbleString);

            vh.textView.setText(builder);
        } else {
            bindChatMessage(message, (ChatMessageViewHolder) holder, position);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // The order of checks sets the type, and any class not listed falls to 1, the gift type.
        Message2 m = messages.get(position);
        // 0 chat, 1 gift, 2 system tip, 3 notice
        if (m instanceof ChatMessage) {
            return 0;
        } else if (m instanceof SimpleMessage) {
            return 2;
        } else if (m instanceof NoticeMessage) {
            return 3;
        } else {
            return 1;
        }
    }

    @Override
    public final int getItemCount() {
        // Zero rows when the list is empty.
        return messages.size();
    }

}
