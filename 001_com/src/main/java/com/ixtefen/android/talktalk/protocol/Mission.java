package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Mission extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1)
	public final DailyMissions daily_missions;

	public Mission(DailyMissions daily_missions) {
		this.daily_missions = daily_missions;
	}

	Mission(Mission$Builder builder) {
		this(builder.daily_missions);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof Mission)) {
			return false;
		}
		Mission o = (Mission) other;
		return equals(daily_missions, o.daily_missions);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (daily_missions != null ? daily_missions.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class DailyMissions extends Message {
		private static final long serialVersionUID = 0L;

		@ProtoField(tag = 1)
		public final DailyMissionItem current;
		@ProtoField(tag = 2)
		public final DailyMissionItem next;
		@ProtoField(tag = 3, type = Message.Datatype.INT32)
		public final Integer total;

		public DailyMissions(DailyMissionItem current, DailyMissionItem next, Integer total) {
			this.current = current;
			this.next = next;
			this.total = total;
		}

		DailyMissions(Builder builder) {
			this(builder.current, builder.next, builder.total);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this) {
				return true;
			}
			if (!(other instanceof DailyMissions)) {
				return false;
			}
			DailyMissions o = (DailyMissions) other;
			return equals(current, o.current)
					&& equals(next, o.next)
					&& equals(total, o.total);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				result = (current != null ? current.hashCode() : 0);
				result = result * 37 + (next != null ? next.hashCode() : 0);
				result = result * 37 + (total != null ? total.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<DailyMissions> {
			public DailyMissionItem current;
			public DailyMissionItem next;
			public Integer total;

			public Builder() {
			}

			public Builder(DailyMissions message) {
				super(message);
				if (message != null) {
					this.current = message.current;
					this.next = message.next;
					this.total = message.total;
				}
			}

			public Builder current(DailyMissionItem current) {
				this.current = current;
				return this;
			}

			public Builder next(DailyMissionItem next) {
				this.next = next;
				return this;
			}

			public Builder total(Integer total) {
				this.total = total;
				return this;
			}

			@Override
			public DailyMissions build() {
				return new DailyMissions(this);
			}
		}
	}

	public static final class DailyMissionItem extends Message {
		private static final long serialVersionUID = 0L;

		@ProtoField(tag = 1, type = Message.Datatype.INT64)
		public final Long item_id;
		@ProtoField(tag = 2, type = Message.Datatype.STRING)
		public final String title;
		@ProtoField(tag = 3, type = Message.Datatype.INT32)
		public final Integer index;
		@ProtoField(tag = 4, type = Message.Datatype.INT32)
		public final Integer times;
		@ProtoField(tag = 5, type = Message.Datatype.INT32)
		public final Integer current;

		public DailyMissionItem(Long item_id, String title, Integer index, Integer times, Integer current) {
			this.item_id = item_id;
			this.title = title;
			this.index = index;
			this.times = times;
			this.current = current;
		}

		DailyMissionItem(Builder builder) {
			this(builder.item_id, builder.title, builder.index, builder.times, builder.current);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this) {
				return true;
			}
			if (!(other instanceof DailyMissionItem)) {
				return false;
			}
			DailyMissionItem o = (DailyMissionItem) other;
			return equals(item_id, o.item_id)
					&& equals(title, o.title)
					&& equals(index, o.index)
					&& equals(times, o.times)
					&& equals(current, o.current);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				result = (item_id != null ? item_id.hashCode() : 0);
				result = result * 37 + (title != null ? title.hashCode() : 0);
				result = result * 37 + (index != null ? index.hashCode() : 0);
				result = result * 37 + (times != null ? times.hashCode() : 0);
				result = result * 37 + (current != null ? current.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<DailyMissionItem> {
			public Long item_id;
			public String title;
			public Integer index;
			public Integer times;
			public Integer current;

			public Builder() {
			}

			public Builder(DailyMissionItem message) {
				super(message);
				if (message != null) {
					this.item_id = message.item_id;
					this.title = message.title;
					this.index = message.index;
					this.times = message.times;
					this.current = message.current;
				}
			}

			public Builder item_id(Long item_id) {
				this.item_id = item_id;
				return this;
			}

			public Builder title(String title) {
				this.title = title;
				return this;
			}

			public Builder index(Integer index) {
				this.index = index;
				return this;
			}

			public Builder times(Integer times) {
				this.times = times;
				return this;
			}

			public Builder current(Integer current) {
				this.current = current;
				return this;
			}

			@Override
			public DailyMissionItem build() {
				return new DailyMissionItem(this);
			}
		}
	}
}
