/*
 * Mutable, chainable builder for Circle that holds a name, id, member user ids, version, owner and
 * description. It can start empty or copy an existing Circle, and build checks the required fields
 * before creating the immutable message.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class Circle$Builder extends Message.Builder<Circle> {

    public String name;
    public Integer id;
    public List<Integer> user_ids;
    public Integer version;
    public Integer owner;
    public String description;

    public Circle$Builder() {
    }

    public Circle$Builder(Circle message) {
        super(message);
        if(message != null) {
            this.name = message.name;
            this.id = message.id;
            // A fresh ArrayList copy, so the builder's list can be edited without touching the
            // source Circle's list.
            this.user_ids = message.user_ids == null ? null : new ArrayList<>(message.user_ids);
            this.version = message.version;
            this.owner = message.owner;
            this.description = message.description;
        }
    }

    public final Circle$Builder name(String name) {
        this.name = name;
        return this;
    }

    public final Circle$Builder id(Integer id) {
        this.id = id;
        return this;
    }

    public final Circle$Builder user_ids(List<Integer> user_ids) {
        // Stores whatever checkForNulls returns for the given list.
        this.user_ids = checkForNulls(user_ids);
        return this;
    }

    public final Circle$Builder version(Integer version) {
        this.version = version;
        return this;
    }

    public final Circle$Builder owner(Integer owner) {
        this.owner = owner;
        return this;
    }

    public final Circle$Builder description(String description) {
        this.description = description;
        return this;
    }

    @Override
    public final Circle build() {
        // name, id and version are the REQUIRED fields in Circle. owner, description and user_ids
        // are not part of this check.
        this.checkRequiredFields();
        return new Circle(this);
    }
}
