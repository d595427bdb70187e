/*
 * Mutable Wire builder for GetUserGrantedAppResponse. Its reqid, success and granted_app fields
 * are set directly or through chained setters, and build() turns them into the immutable message.
 */
package Mobile.Game;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

final public class GetUserGrantedAppResponse$Builder extends Message.Builder<GetUserGrantedAppResponse> {

    public GetUserGrantedAppResponse$Builder() {
    }

    /**
     * Copying from a null message yields an empty builder. The granted_app list is copied into a
     * new ArrayList so that edits here never reach the original message.
     */
    public GetUserGrantedAppResponse$Builder(GetUserGrantedAppResponse request) {
        super(request);
        if (request == null) return;
        this.reqid = request.reqid;
        this.success = request.success;
        this.granted_app = request.granted_app == null ? null : new ArrayList<>(request.granted_app);
    }

    public GetUserGrantedAppResponse$Builder reqid(String reqid) {
        this.reqid = reqid;
        return this;
    }

    public GetUserGrantedAppResponse$Builder success(Boolean success) {
        this.success = success;
        return this;
    }

    public GetUserGrantedAppResponse$Builder granted_app(List<AppInfo> granted_app) {
        // checkForNulls rejects any null AppInfo element in the list before it is stored.
        this.granted_app = checkForNulls(granted_app);
        return this;
    }

    @Override
    public GetUserGrantedAppResponse build() {
        return new GetUserGrantedAppResponse(this);
    }

    public String reqid;
    public Boolean success;
    public List<AppInfo> granted_app;

}
