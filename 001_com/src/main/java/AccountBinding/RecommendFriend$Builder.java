package AccountBinding;

import java.util.Collections;
import java.util.List;

public final class RecommendFriend$Builder extends com.squareup.wire.Message.Builder<RecommendFriend> {
	public List<AccountBinding.Buddy> buddy_recommendation;

	public RecommendFriend$Builder() {
	}

	public RecommendFriend$Builder(RecommendFriend message) {
		super(message);
		if (message != null) {
			this.buddy_recommendation = message.buddy_recommendation;
		}
	}

	public final RecommendFriend$Builder buddy_recommendation(List<AccountBinding.Buddy> buddy_recommendation) {
		this.buddy_recommendation = checkForNulls(buddy_recommendation);
		return this;
	}

	@Override
	public final RecommendFriend build() {
		return new RecommendFriend(buddy_recommendation);
	}
}
