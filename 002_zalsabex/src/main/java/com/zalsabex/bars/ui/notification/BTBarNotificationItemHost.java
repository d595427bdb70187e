/*
 * Renders one stored bar notification as a list row and routes taps on it. createUI builds the row
 * and caches its views in a holder tag. onBindData dims read items and dispatches on the
 * notification type to a process method. That method fills a placeholder map and passes it to
 * updateContent, along with the click, avatar, detail and date setters. updateContent expands
 * bracketed tokens in a localized template and attaches clickable spans. Every navigate method
 * first marks the notification read and saves it, then checks the local database for a deleted
 * bar, thread or post, and shows a warning box instead of opening the target.
 */
package com.zalsabex.bars.ui.notification;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarCommentInfo;
import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarNotification;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.UpdateMemberExtraInfo;
import com.zalsabex.bars.protocol.noti.MentionNotification;
import com.zalsabex.bars.protocol.noti.PromotionNotification;
import com.zalsabex.bars.protocol.noti.ReplyNotification;
import com.zalsabex.bars.protocol.noti.ReplyType;
import com.zalsabex.bars.protocol.noti.WarningNotification;
import com.zalsabex.bars.ui.comments.BTBarCommentsActivity;
import com.zalsabex.bars.ui.posts.BTBarPostsActivity;
import com.zalsabex.bars.ui.threads.BTBarThreadsActivity;
import com.zalsabex.bars.ui.widgets.BTBarAvatarView;
import com.zalsabex.bars.ui.widgets.BTBarDeletedWarningBox;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.util.Log2;
import com.veltenex.util.TimeUtil;
import com.veltenex.log.Dimens;
import com.veltenex.util.ResourceHelper;
import com.veltenex.manager.LocaleHelper;
import com.veltenex.manager.LanguageDefault;
import com.veltenex.manager.Language;
import com.veltenex.manager.ClubMemberManager;
import com.veltenex.ui.base.DataItem;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.proto.ProtoCodec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BTBarNotificationItemHost extends DataItem<DBBarNotification> {
	/**
	 * Placeholder tokens as they appear in template strings; these four are the ones updateContent
	 * shortens to getNotificationLength and can turn into links to content.
	 */
	private static final String KEY_THREAD = "[thread]";
	private static final String KEY_POST = "[post]";
	private static final String KEY_COMMENT = "[comment]";
	private static final String KEY_BAR = "[bar]";
	
	/**
	 * Click modes for updateViewOnClick; each expects a matching extra class, and any mismatch or
	 * CHECK_NO_ACTION falls back to a tap that only marks the notification read.
	 */
	private static final int CHECK_COMMENT_COMMENT_VIEW = 1;
	private static final int CHECK_POST_IN_POST_VIEW = 2;
	private static final int CHECK_THREAD_IN_POST_VIEW = 3;
	private static final int CHECK_NO_ACTION = 0;
	private static final int CHECK_BAR_IN_THREAD_VIEW = 4;
	
	
	@Override
	protected int _getViewResId() {
		return R.layout.bt_bar_notification_item;
	}
	
	@Override
	public View createUI(Context context) {
		View v = super.createUI(context);
		
		BTBarNotificationItemHost$NotificationHolder holder = new BTBarNotificationItemHost$NotificationHolder(this);
		holder.barAvatar = (BTBarAvatarView) v.findViewById(R.id.bar_avatar);
		holder.userAvatar = (BBAvatarControl2) v.findViewById(R.id.user_avatar);
		holder.content = (TextView) v.findViewById(R.id.bar_notification);
		holder.detail = (TextView) v.findViewById(R.id.bar_notification_detail);
		holder.date = (TextView) v.findViewById(R.id.notification_date);
		holder.time = (TextView) v.findViewById(R.id.notification_time);
		// The holder is stored as the view tag; every update method and isRightView read it back
		// from here, so createUI must run before any bind.
		v.setTag(holder);
		
		return v;
	}
	
	@Override
	public void onBindData(View v) {
		// Read rows (click status 1) are drawn at 54% opacity; any other status keeps the row
		// fully opaque.
		float alpha = 1.0f;
		if (m_data.getClickStatus() == 1) {
			alpha = 0.54f;
		}
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			// View.setAlpha is not available before Honeycomb, a zero-length animation is used instead
			AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
			animation.setDuration(0);
			animation.setFillAfter(true);
			v.startAnimation(animation);
		} else {
			v.setAlpha(alpha);
		}
		
		// Type codes 0 to 3 select warning, reply, promotion and mention rendering; any other code
		// is only logged and the row is not filled here.
		switch (m_data.getType()) {
		case 0:
			processWarningNotification(v);
			break;
		case 1:
			processReplyNotification(v);
			break;
		case 2:
			processPromotionNotification(v);
			break;
		case 3:
			processMentionNotification(v);
			break;
		default:
			Log2.warn("Unknown notification type=" + m_data.getType());
			break;
		}
	}
	
	/**
	 * The date pattern carries its own trailing comma and space, so the date and time fields read
	 * as one line when shown side by side.
	 */
	private void updateDateTime(View v, int timestamp) {
		String date = TimeUtil.format("dd MMM, ", timestamp);
		String time = TimeUtil.format("HH:mm", timestamp);
		
		BTBarNotificationItemHost$NotificationHolder holder = (BTBarNotificationItemHost$NotificationHolder) v.getTag();
		holder.date.setText(date);
		holder.time.setText(time);
	}
	
	private void processWarningNotification(final View v) {
		WarningNotification noti = null;
		
		UpdateMemberExtraInfo info = null;
		// A payload that cannot be parsed abandons the bind after clearing the row's text and tap.
		try {
			noti = m_data.getWarning();
			// The attached proto is optional; without it there is no reason text or recovery time,
			// and the detail line is hidden.
			if (noti.protoinfo != null) {
				info = ProtoCodec.parser.parseFrom(noti.protoinfo.toByteArray(), UpdateMemberExtraInfo.class);
			}
		} catch (IOException e) {
			BTBarNotificationItemHost$NotificationHolder holder = (BTBarNotificationItemHost$NotificationHolder) v.getTag();
			holder.content.setText("");
			holder.date.setText("");
			holder.time.setText("");
			updateDetail(v, null);
			updateViewOnClick(v, CHECK_NO_ACTION, null);
			return;
		}
		
		String format = null;
		Map<String, Pair<String, Object>> map = new HashMap<String, Pair<String, Object>>();
		String reason = info == null ? null : info.reason;
		switch (noti.type) {
		// Kick and Ban show the bar name, with a placeholder when the bar is not stored locally,
		// and add a [time] value only when a recovery time was parsed.
		case Kick:
			format = ResourceHelper.getString(R.string.bt_bar_warn_kick_notification);
			DBBarInfo barInfo = DatabaseManager.getInstance().getBarInfoDao().get(noti.bar_id.intValue());
			map.put(KEY_BAR, new Pair<String, Object>(barInfo == null ? 
					ResourceHelper.getString(R.string.bt_bar_bar_placeholder) : barInfo.getName(), null));
			if (info != null && info.recoverytime != null) {
				map.put("[time]", new Pair<String, Object>(TimeUtil.formatTime(info.recoverytime), null));
			}
			break;
			
		case Ban:
			format = ResourceHelper.getString(R.string.bt_bar_warn_ban_notification);
			barInfo = DatabaseManager.getInstance().getBarInfoDao().get(noti.bar_id.intValue());
			map.put(KEY_BAR, new Pair<String, Object>(barInfo == null ? 
					ResourceHelper.getString(R.string.bt_bar_bar_placeholder) : barInfo.getName(), null));
			if (info != null && info.recoverytime != null) {
				map.put("[time]", new Pair<String, Object>(TimeUtil.formatTime(info.recoverytime), null));
			}
			break;
		// Delete warnings name the removed thread, post or comment as plain text, because every
		// Pair built in this switch has a null second value.
		case ThreadDelete:
			BTBarThreadInfo threadInfo = new BTBarThreadInfo(noti.thread_id);
			format = ResourceHelper.getString(R.string.bt_bar_warn_thread_delete_notification);
			map.put(KEY_THREAD, new Pair<String, Object>(threadInfo.getTitle(), null));
			break;
		case PostDelete:
			BTBarPostInfo postInfo = new BTBarPostInfo(noti.post_id);
			format = ResourceHelper.getString(R.string.bt_bar_warn_post_delete_notification);
			map.put(KEY_POST, new Pair<String, Object>(postInfo.getContent(), null));
			break;
		case CommentDelete:
			BTBarCommentInfo commentInfo = new BTBarCommentInfo(noti.comment_id);
			format = ResourceHelper.getString(R.string.bt_bar_warn_comment_delete_notification);
			map.put(KEY_COMMENT, new Pair<String, Object>(commentInfo.getContent(), null));
			break;
		}
		
		// Passing 0 (CHECK_NO_ACTION) means tapping a warning row only marks it read, while
		// tapping the bar avatar still goes through the bar navigation.
		updateContent(v, format, map);
		updateViewOnClick(v, 0, null);
		updateAvatarByBar(v, noti.bar_id.intValue());
		updateDetail(v, reason);
		updateDateTime(v, noti.timestamp);
	}
	
	private void processMentionNotification(View v) {
		MentionNotification noti = m_data.getMention();
		// A missing mention payload leaves the row untouched by this method.
		if (noti != null) {
			Map<String, Pair<String, Object>> map = new HashMap<String, Pair<String,Object>>();
			map.put("[user]", new Pair<String, Object>(getUserName(noti.userid), noti.userid));
			BTBarThreadInfo threadInfo = new BTBarThreadInfo(noti.thread_id);
			// The thread token carries a ThreadNotiExtra so updateContent can make the title a
			// link; the same pair of ids also drives the row tap.
			map.put(KEY_THREAD, new Pair<String, Object>(threadInfo.getTitle(), new BTBarNotificationItemHost$ThreadNotiExtra(noti.bar_id, noti.thread_id)));
			
			String format = ResourceHelper.getString(R.string.bt_bar_mention_notification);
			updateContent(v, format, map);
			updateViewOnClick(v, CHECK_THREAD_IN_POST_VIEW, new BTBarNotificationItemHost$ThreadNotiExtra(noti.bar_id, noti.thread_id));
			updateAvatarByUser(v, noti.userid);
			updateDateTime(v, noti.timestamp);
			
			// The text of the mentioning post becomes the detail line, with the post placeholder
			// when its content is null.
			BTBarPostInfo post = new BTBarPostInfo(noti.post_id);
			String content = post.getContent();
			if (content == null) {
				content = ResourceHelper.getString(R.string.bt_bar_post_placeholder);
			}
			updateDetail(v, content);
		}
	}
	
	private void processPromotionNotification(View v) {
		String format = null;
		PromotionNotification noti = m_data.getPromotion();
		Object extra = null;
		int checkType = CHECK_NO_ACTION;
		if (noti != null) {
			boolean isOwner = false;
			// Only the two owner variants use the owner role label; every other type gets the
			// admin label.
			switch (noti.type) {
			case ownerDemotion:
			case ownerPromotion:
				isOwner = true;
				break;
			}
			String roleStr = ResourceHelper.getString((isOwner ? R.string.label_bar_role_owner : R.string.label_bar_role_admin));

			DBBarInfo barInfo = DatabaseManager.getInstance().getBarInfoDao().get(noti.bar_id.intValue());
			String bar_name = barInfo == null ? 
					ResourceHelper.getString(R.string.bt_bar_bar_placeholder) : barInfo.getName();
			Map<String, Pair<String, Object>> map = new HashMap<String, Pair<String, Object>>();
			// Unlike warning rows, the bar token here carries the bar id, so updateContent turns
			// the bar name into a BarSpan link.
			map.put("[bar]", new Pair<String, Object>(bar_name, noti.bar_id.intValue()));
			switch (noti.type) {
			case ownerPromotion:
			case adminPromotion:
				format = ResourceHelper.getString(R.string.bt_bar_promotion_notification);
				map.put("[role]", new Pair<String, Object>(roleStr, null));
				
				extra = new BTBarNotificationItemHost$BarNotiExtra(noti.bar_id.intValue());
				checkType = CHECK_BAR_IN_THREAD_VIEW;
				break;
			case ownerDemotion:
			case adminDemotion:
				format = ResourceHelper.getString(R.string.bt_bar_demotion_notification);
				map.put("[role]", new Pair<String, Object>(roleStr, null));
				extra = new BTBarNotificationItemHost$BarNotiExtra(noti.bar_id.intValue());
				checkType = CHECK_BAR_IN_THREAD_VIEW;
				break;
			case newBarApproval:
				format = ResourceHelper.getString(R.string.bt_bar_application_notification);
				extra = new BTBarNotificationItemHost$BarNotiExtra(noti.bar_id.intValue());
				checkType = CHECK_BAR_IN_THREAD_VIEW;
				break;
			case threadEditorChoice:
				format = ResourceHelper.getString(R.string.bt_bar_new_editor_choice_notification);
				BTBarThreadInfo threadInfo = new BTBarThreadInfo(noti.thread_id);
				map.put(KEY_THREAD, new Pair<String, Object>(threadInfo.getTitle(), new BTBarNotificationItemHost$ThreadNotiExtra(noti.bar_id.intValue(), noti.thread_id)));
				checkType = CHECK_THREAD_IN_POST_VIEW;
				extra = new BTBarNotificationItemHost$ThreadNotiExtra(noti.bar_id.intValue(), noti.thread_id);
				break;
			default:
				Log2.warn("Unknown noti type=" + noti.type);
				break;
			}
			// Promotion rows show the bar avatar and never a detail line.
			updateContent(v, format, map);
			updateViewOnClick(v, checkType, extra);
			updateAvatarByBar(v, noti.bar_id.intValue());
			updateDateTime(v, noti.timestamp);
			updateDetail(v, null);
		}
	}
	
	private void processReplyNotification(View v) {
		ReplyNotification noti = m_data.getReply();
		// This first template choice only survives for unrecognized types; each known case below
		// replaces it.
		String format = ResourceHelper.getString(
				noti.type == ReplyType.NewMentionComment ? 
						R.string.bt_bar_mention_notification : R.string.bt_bar_new_post_notification);
		Map<String, Pair<String, Object>> map = new HashMap<String, Pair<String, Object>>();
		int checkType = CHECK_NO_ACTION;
		Object extra = null;

		// The [user] entry carries the user id, so updateContent bolds the name and makes it a
		// UserSpan link.
		map.put("[user]", new Pair<String, Object>(getUserName(noti.userid), noti.userid));
		
		switch (noti.type) {
		case NewPost:
			format = ResourceHelper.getString(R.string.bt_bar_new_post_notification);
			BTBarThreadInfo threadInfo = new BTBarThreadInfo(noti.thread_id);
			map.put(KEY_THREAD, new Pair<String, Object>(threadInfo.getTitle(), 
					new BTBarNotificationItemHost$ThreadNotiExtra(noti.bar_id, noti.thread_id)));
			BTBarPostInfo post = new BTBarPostInfo(noti.post_id);
			// The photo icon appears when the new post has any attached raw images; for example,
			// one image gives size 1 > 0 and the icon is shown.
			updateDetail(v, post.getContent(), post.getAttachmentRawImages().size() > 0);
			extra = new BTBarNotificationItemHost$PostNotiExtra(this, noti.bar_id, noti.thread_id, noti.post_id);
			checkType = CHECK_POST_IN_POST_VIEW;
			break;
		case NewComment:
			format = ResourceHelper.getString(R.string.bt_bar_new_comment_notification);
			// The post token links to the commented post, the detail shows the new comment, and
			// the row tap opens the comment view at that comment.
			post = new BTBarPostInfo(noti.post_id);
			map.put(KEY_POST, new Pair<String, Object>(post.getContent(), 
					new BTBarNotificationItemHost$PostNotiExtra(this, noti.bar_id, noti.thread_id, noti.post_id)));
			BTBarCommentInfo comment = new BTBarCommentInfo(noti.comment_id);
			updateDetail(v, comment.getContent());
			extra = new BTBarNotificationItemHost$CommentNotiExtra(this, noti.bar_id, noti.thread_id, noti.post_id, noti.comment_id);
			checkType = CHECK_COMMENT_COMMENT_VIEW;
			break;
		case NewMentionComment:
			format = ResourceHelper.getString(R.string.bt_bar_comment_on_comment_notification);
			// The [comment] token shows the text of reply_comment_id, the detail shows the text of
			// comment_id, and the row tap opens the post.
			comment = new BTBarCommentInfo(noti.reply_comment_id);
			map.put(KEY_COMMENT, new Pair<String, Object>(comment.getContent(), 
					new BTBarNotificationItemHost$CommentNotiExtra(this, noti.bar_id, noti.thread_id, noti.post_id, noti.comment_id)));
			BTBarCommentInfo originalComment = new BTBarCommentInfo(noti.comment_id);
			updateDetail(v, originalComment.getContent());
			extra = new BTBarNotificationItemHost$PostNotiExtra(this, noti.bar_id, noti.thread_id, noti.post_id);
			checkType = CHECK_POST_IN_POST_VIEW;
			break;
		case NewLike:
			format = ResourceHelper.getString(R.string.bt_bar_like_notification);
			// Likes link the thread title and clear the detail line.
			BTBarThreadInfo likeThreadInfo = new BTBarThreadInfo(noti.thread_id);
			map.put(KEY_THREAD, new Pair<String, Object>(likeThreadInfo.getTitle(), new BTBarNotificationItemHost$ThreadNotiExtra(noti.bar_id, noti.thread_id)));
			updateDetail(v, null);
			extra = new BTBarNotificationItemHost$ThreadNotiExtra(noti.bar_id, noti.thread_id);
			checkType = CHECK_THREAD_IN_POST_VIEW;
			break;
		default:
			Log2.error("Unknown reply notification type=" + noti.type);
			break;
		}
		
		updateContent(v, format, map);
		updateViewOnClick(v, checkType, extra);
		updateAvatarByUser(v, noti.userid);
		updateDateTime(v, noti.timestamp);
	}
	
	/**
	 * Switches the row to the bar avatar. The avatar tap goes through the same deletion check as
	 * the row, and the listener is cleared when no icon id is known, so a listener from an earlier
	 * bind cannot fire for another bar.
	 */
	private void updateAvatarByBar(View v, final int barId) {
		BTBarNotificationItemHost$NotificationHolder holder = (BTBarNotificationItemHost$NotificationHolder) v.getTag();
		String avatarId = BTBarManager.getIcon(barId);
		holder.barAvatar.setVisibility(View.VISIBLE);
		holder.userAvatar.setVisibility(View.GONE);
		if (avatarId != null) {
			holder.barAvatar.setAvatarId(avatarId);
			holder.barAvatar.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					navigateThreadViewForceCheckBar(v, barId);
				}
			});
		} else {
			holder.barAvatar.setOnClickListener(null);
		}
	}
	
	/**
	 * Switches the row to the user avatar; the avatar id and tap listener are set only when the
	 * member manager returns user info.
	 */
	private void updateAvatarByUser(View v, final int userId) {
		BTBarNotificationItemHost$NotificationHolder holder = (BTBarNotificationItemHost$NotificationHolder) v.getTag();
		ClubMemberManager.init();
		BBUserInfo userInfo = ClubMemberManager.getUserInfo(userId);
		holder.barAvatar.setVisibility(View.GONE);
		holder.userAvatar.setVisibility(View.VISIBLE);
		if (userInfo != null) {
			holder.userAvatar.setAvatarId(userInfo.getAvatar());
			holder.userAvatar.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The avatar tap reuses UserSpan's click, so it behaves like tapping the bold
					// user name.
					new BTBarNotificationItemHost$UserSpan(v.getContext(), userId).onClick(v);
				}
			});
		}
	}
	
	private void updateDetail(View v, String content) {
		updateDetail(v, content, false);
	}
	
	private void updateDetail(View v, String content, boolean showPhotoIcon) {
		BTBarNotificationItemHost$NotificationHolder holder = (BTBarNotificationItemHost$NotificationHolder) v.getTag();
		// Null or empty content hides the detail line entirely instead of leaving a blank gap.
		holder.detail.setVisibility(content == null || content.length() == 0 
				? View.GONE : View.VISIBLE);
		holder.detail.setText(content);
		// The drawable is cleared explicitly because a recycled row may still show the photo icon
		// from an earlier bind.
		if (!showPhotoIcon) {
			holder.detail.setCompoundDrawables(null, null, null, null);
		} else {
			holder.detail.setCompoundDrawablesWithIntrinsicBounds(R.drawable.noti_photo_icon, 0, 0, 0);
			holder.detail.setCompoundDrawablePadding(Dimens.drawablePadding);
		}
	}
	
	/**
	 * Works in three passes. The first collects every bracketed token in the template, and the
	 * second rebuilds the text with values from the map while tracking where each value lands. The
	 * third attaches spans at those positions. Tokens absent from the map are dropped from the
	 * text and only logged.
	 */
	private void updateContent(View v, String format, Map<String, Pair<String, Object>> map) {
		// The non-greedy match makes '[user] in [thread]' yield two tokens rather than one match
		// spanning both.
		Pattern pattern = Pattern.compile("\\[.*?\\]");
		Matcher matcher = pattern.matcher(format);
		
		List<BTBarNotificationItemHost$TokenInfo> tokens = new ArrayList<BTBarNotificationItemHost$TokenInfo>();
		
		StringBuilder builder = new StringBuilder();
		
		while (matcher.find()) {
			int start = matcher.start();
			int end = matcher.end();
			
			String match = format.substring(start, end);
			BTBarNotificationItemHost$TokenInfo info = new BTBarNotificationItemHost$TokenInfo(match, start, end);
			tokens.add(info);
		}
		
		int curIdx = 0;
		for (int i = 0; i < tokens.size(); i++) {
			BTBarNotificationItemHost$TokenInfo token = tokens.get(i);
			// Copies the literal text between the previous token and this one.
			builder.append(format.substring(curIdx, token.templateStart));
			
			Pair<String, Object> extra = map.get(token.name);
			if (extra == null) {
				Log2.warn("Content with name=" + token.name + " is missing");
			} else {
				String value = extra.first;
				// A null display value is replaced by a placeholder string chosen per token.
				if (value == null) {
					switch (token.name) {
					case KEY_BAR:
						value = ResourceHelper.getString(R.string.bt_bar_bar_placeholder);
						break;
					case KEY_THREAD:
						value = ResourceHelper.getString(R.string.bt_bar_thread_placeholder);
						break;
					case KEY_COMMENT:
						value = ResourceHelper.getString(R.string.bt_bar_comment_placeholder);
						Log2.warn("name=" + token.name);
						break;
					case "[user]":
						value = ResourceHelper.getString(R.string.bt_bar_user_placeholder);
						break;
					case KEY_POST:
						value = ResourceHelper.getString(R.string.bt_bar_post_placeholder);
						break;
					default:
						Log2.warn("name=" + token.name);
						break;
					}
				}
				
				// Only bar, thread, post and comment values are shortened. With limit 30, a
				// 40-character title becomes its first 27 characters plus '...', exactly 30; with
				// limit 15 it becomes 12 characters plus '...'.
				if (token.name.equals(KEY_BAR) || token.name.equals(KEY_THREAD) 
						|| token.name.equals(KEY_POST) || token.name.equals(KEY_COMMENT)) {
					int notiLength = getNotificationLength();
					if (value != null && value.length() > notiLength) {
						value = value.substring(0, notiLength - 3) + "...";
					}
				}
				
				builder.append(value);
				// Shifts offsets by the length difference. Replacing the 6-character [user] with
				// 'Ann' gives move -3, so this token's content end and every later token's start
				// and end move back 3, keeping them aligned with the built text.
				int move = value.length() - token.name.length();
				token.contentEnd += move;
				for (int j = i + 1; j < tokens.size(); j++) {
					tokens.get(j).contentStart += move;
					tokens.get(j).contentEnd += move;
				}
			}
			// Jumping to templateEnd drops the token text even when no value was found for it.
			curIdx = token.templateEnd;
		}
		builder.append(format.substring(curIdx));
		
		BTBarNotificationItemHost$NotificationHolder holder = (BTBarNotificationItemHost$NotificationHolder) v.getTag();
		TextView textView = holder.content;
		SpannableString operand = new SpannableString(builder.toString());
		
		// Stays true only if no token produced a span; in that case the notification is marked
		// clicked and viewed and saved as soon as it is bound.
		boolean readByDefault = true;
		for (BTBarNotificationItemHost$TokenInfo token : tokens) {
			Pair<String, Object> extra = map.get(token.name);
			if (extra == null) {
				Log2.warn("Content with name=" + token.name + " is missing");
				continue;
			}
			
			// Pairs without a second value get no span, which keeps warning tokens as plain text.
			if (extra.second == null) {
				continue;
			}
			
			BTBarNotificationItemHost$NotificationSpan span = null;
			switch (token.name) {
			case "[user]":
				span = new BTBarNotificationItemHost$UserSpan(v.getContext(), (Integer) extra.second);
				// User names are also set in bold over the same range as their link.
				operand.setSpan(new StyleSpan(Typeface.BOLD), token.contentStart, token.contentEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				break;
			case KEY_BAR:
				span = new BTBarNotificationItemHost$BarSpan(this, v.getContext(), (Integer) extra.second, m_data);
				break;
			case KEY_THREAD:
				// Type checks guard the casts; a second value of another class leaves span null.
				if (extra.second instanceof BTBarNotificationItemHost$ThreadNotiExtra) {
					span = new BTBarNotificationItemHost$ThreadSpan(this, v.getContext(), ((BTBarNotificationItemHost$ThreadNotiExtra) extra.second).mBarId, 
							((BTBarNotificationItemHost$ThreadNotiExtra) extra.second).mThreadId, m_data);
				}
				break;
			case KEY_POST:
				if (extra.second instanceof BTBarNotificationItemHost$PostNotiExtra) {
					span = new BTBarNotificationItemHost$PostSpan(this, v.getContext(), ((BTBarNotificationItemHost$PostNotiExtra) extra.second).mThreadId, 
							((BTBarNotificationItemHost$PostNotiExtra) extra.second).mPostId, m_data);
				}
			case KEY_COMMENT:
				if (extra.second instanceof BTBarNotificationItemHost$CommentNotiExtra) {
					span = new BTBarNotificationItemHost$CommentSpan(this, v.getContext(), ((BTBarNotificationItemHost$CommentNotiExtra) extra.second).mPostId, 
							((BTBarNotificationItemHost$CommentNotiExtra) extra.second).mCommentId, m_data);
				}
				break;
			default:
				Log2.warn("name=" + token.name);
			}
			if (span != null) {
				readByDefault = false;
			}
			
			operand.setSpan(span, token.contentStart, token.contentEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		}
		
		if (readByDefault) {
			m_data.setClickStatus(1);
			m_data.setViewStatus(1);
			DatabaseManager.getInstance().getBarNotificationDao().update(m_data);
		}
		textView.setText(operand);
		textView.setHighlightColor(textView.getSolidColor());
		// LinkMovementMethod is what lets the clickable spans receive taps; the highlight is set
		// to the view's own solid color.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}
	
	/**
	 * Each branch installs a row listener only when extra has the class its mode expects;
	 * otherwise, including CHECK_NO_ACTION, the tap just marks the notification read.
	 */
	private void updateViewOnClick(View v, int checkType, final Object extra) {
		boolean bListenerSet = false;
		switch (checkType) {
		case CHECK_COMMENT_COMMENT_VIEW:
			if (extra != null && extra instanceof BTBarNotificationItemHost$CommentNotiExtra) {
				v.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						navigateCommentViewForceCheckComment(v, ((BTBarNotificationItemHost$CommentNotiExtra) extra).mPostId, 
								((BTBarNotificationItemHost$CommentNotiExtra) extra).mCommentId);
					}
				});
				bListenerSet = true;
			}
			break;
			
		case CHECK_POST_IN_POST_VIEW:
			if (extra != null && extra instanceof BTBarNotificationItemHost$PostNotiExtra) {
				v.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						navigateCommentViewForceCheckPost(v, ((BTBarNotificationItemHost$PostNotiExtra) extra).mThreadId, 
								((BTBarNotificationItemHost$PostNotiExtra) extra).mPostId);
					}
				});
				bListenerSet = true;
			}
			break;
			
		case CHECK_THREAD_IN_POST_VIEW:
			if (extra != null && extra instanceof BTBarNotificationItemHost$ThreadNotiExtra) {
				v.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						navigatePostViewForceCheckThread(v, ((BTBarNotificationItemHost$ThreadNotiExtra) extra).mBarId, 
								((BTBarNotificationItemHost$ThreadNotiExtra) extra).mThreadId);
					}
				});
				bListenerSet = true;
			}
			break;
		case CHECK_BAR_IN_THREAD_VIEW:
			if (extra != null && extra instanceof BTBarNotificationItemHost$BarNotiExtra) {
				v.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						navigateThreadViewForceCheckBar(v, ((BTBarNotificationItemHost$BarNotiExtra) extra).mBarId);
					}
				});
				bListenerSet = true;
			}
			break;
		}
		if (!bListenerSet) {
			v.setOnClickListener(new OnClickListener() {	
				@Override
				public void onClick(View v) {
					updateViewReadStatus();
				}
			});
		}
	}
	
	/**
	 * The warning box needs an Activity, so from any other context nothing is shown.
	 */
	private void showWaningPopup(View v, int errorCode) {
		Context context = v.getContext();
		if (context instanceof Activity) {
			BTBarDeletedWarningBox warningBox = new BTBarDeletedWarningBox((Activity) context, errorCode, false);
			warningBox.show();
		}
	}
    /**
     * Returns the first deletion found, checked in bar, thread, post order: 16, 17 or 18, else 0.
     * Ids of zero or less skip their check, which is how callers pass -1 to ignore a level; for
     * example, (5, -1, -1) checks only bar 5.
     */
    private int getErrorCode(int barId, long threadId, long postId) {
        int error = 0;
        if (barId > 0 && isBarDeleted(barId)){
            error = 16;
        }else if (threadId > 0 && isThreadDeleted(threadId)){
            error = 17;
        }else if (postId > 0 && isPostDeleted(postId)){
            error = 18;
        }
        return error;
    }



	
	/**
	 * A bar missing from the local database counts as not deleted.
	 */
	private boolean isBarDeleted(int barId){
        boolean barDeleted = false;
        DBBarInfo dbBarInfo = DatabaseManager.getInstance().getBarInfoDao().get(barId);
        if (dbBarInfo != null){
        	barDeleted = dbBarInfo.isStatusDeleted();
        }
        return barDeleted;
    }
    
    /**
     * Only a stored thread with status 1 counts as deleted; a thread missing from the database
     * counts as not deleted.
     */
    private boolean isThreadDeleted(long threadId) {
    	boolean threadDeleted = true;
    	DBBarThreadInfo dbThreadInfo = DatabaseManager.getInstance().getBarThreadDao().get(threadId);
        if (dbThreadInfo != null) {
            if (dbThreadInfo.getStatus() == 1) {
                threadDeleted = true;
            }else {
                threadDeleted = false;
            }
        }else {
        	threadDeleted = false;
        }
        return threadDeleted;
    }
    private boolean isPostDeleted(long postId){
        boolean postDeleted = false;
        DBBarPostInfo dbPostInfo = DatabaseManager.getInstance().getBarPostDao().get(postId);
        if(dbPostInfo != null){
            postDeleted = dbPostInfo.isDeleted();
        }
        return postDeleted;
    }
     // Marks this notification as clicked and viewed and saves it
     final void updateViewReadStatus() {
        m_data.setClickStatus(1);
        m_data.setViewStatus(1);
        DatabaseManager.getInstance().getBarNotificationDao().update(m_data);
     }
    	
    	/**
    	 * The bar and thread ids come from the locally stored post; if the post is not stored, no
    	 * check runs and the comment view opens directly.
    	 */
    	final void navigateCommentViewForceCheckComment(View v, long postId, long commented) {
     		updateViewReadStatus();
	    	DBBarPostInfo tempInfo = DatabaseManager.getInstance().getBarPostDao().get(postId);
	    	int errorCode = 0;
	    	if (tempInfo != null) {
	    		errorCode = getErrorCode(tempInfo.getBarId(), tempInfo.getThreadId(), postId);
	    	}
	    	if (errorCode != 0) {
	    		showWaningPopup(v, errorCode);
	    	}else {
	    		BTBarCommentsActivity.navigateFromNotificationAndForceCheckComment(v.getContext(), postId, commented);
	    	}
    	}
    	
    	/**
    	 * When the thread is not stored locally, its bar id becomes -1, so only the thread and
    	 * post are checked.
    	 */
    	final void navigateCommentViewForceCheckPost(View v, long threadId, long postId) {
    		updateViewReadStatus();
    		DBBarThreadInfo tempInfo = DatabaseManager.getInstance().getBarThreadDao().get(threadId);
    		int error = getErrorCode(tempInfo != null ? tempInfo.getBarId() : -1, threadId, postId);
   			if (error != 0) {
    			showWaningPopup(v, error);
    		}else {
    			BTBarCommentsActivity.navigateFromNotificationAndForceCheckPost(v.getContext(), threadId, postId);
    		}
    	}
    	
    	/**
    	 * The post level is skipped by passing -1.
    	 */
    	final void navigatePostViewForceCheckThread(View v, int barId,  long threadId) {
    		updateViewReadStatus();
    		int error = getErrorCode(barId, threadId, -1);
    		if (error != 0) {
    			showWaningPopup(v, error);
    		}else {
    			BTBarPostsActivity.navigateToPostActivityForceCheckThread(v.getContext(), threadId);
    		}
    	}
    	 
    	 /**
    	  * Checks the bar and thread only when the thread is stored; otherwise it navigates
    	  * without any check.
    	  */
    	 final void navigatePostViewForceCheckPost(View v, long threadId, long postId) {
    		updateViewReadStatus();
    		int error = 0; 
    		DBBarThreadInfo dbBarThreadInfo = DatabaseManager.getInstance().getBarThreadDao().get(threadId);
    		if (dbBarThreadInfo != null) {
    			error = getErrorCode(dbBarThreadInfo.getBarId(), threadId, -1);
    		}
    		if (error != 0) {
    			showWaningPopup(v, error);
    		}else {
    			BTBarPostsActivity.navigateToPostActivityForceCheckPost(v.getContext(), threadId, postId);
    		}
     	}
     	
     	/**
     	 * Only the bar is checked; the thread and post levels are skipped with -1.
     	 */
     	final void navigateThreadViewForceCheckBar(View v, int barId) {
     		updateViewReadStatus();
     		int error = getErrorCode(barId, -1, -1);
     		if (error != 0) {
     			showWaningPopup(v, error);
     		}else {
     			BTBarThreadsActivity.navigateToThreadActivityForceCheckBar(v.getContext(), barId);
     			updateViewReadStatus();
     		}

    	}
    
	 /**
	  * Character limit for shortened token values: 15 for either Chinese setting and 30 for every
	  * other language.
	  */
	 private static int getNotificationLength() {
		 Language language = LocaleHelper.getLanguage(LanguageDefault.DEFAULT_SYSTEM_OR_ENGLISH);
		 int length = 30;
		 switch (language) {
		 case LANG_SUPPORT_TRADITIONAL_CHINESE:
		 case LANG_SUPPORT_SIMPLIFIED_CHINESE:
			 length = 15;
			 break;
		default:
			length = 30;
			break;
		 }
		 return length;
	 }
	
	/**
	 * The member manager is initialized before each lookup; a null display name is later replaced
	 * by the user placeholder in updateContent.
	 */
	private static String getUserName(int userId) {
		ClubMemberManager.init();
		return ClubMemberManager.getMember(userId).getDisplayName();
	}

	@Override
	public void onReuse(View v) {
		super.onReuse(v);
		BTBarNotificationItemHost$NotificationHolder holder = (BTBarNotificationItemHost$NotificationHolder) v.getTag();
		holder.barAvatar.setDefaultAvatar();
		holder.content.setText("");
	}
	
	@Override
	public boolean isRightView(View v) {
		return v.getTag() != null && v.getTag() instanceof BTBarNotificationItemHost$NotificationHolder;
	}
}
