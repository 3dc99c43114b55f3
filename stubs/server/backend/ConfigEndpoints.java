/*
 * Backend stand-in: the resource list that the app fetches after login.
 */
package backend;

import common.resource.fcgi.FcgiCommResource;

class ConfigEndpoints {

    static void register(BackendServer server) {
        server.on("common/resource/GetResourceList", call -> {
            call.parse(FcgiCommResource.GetResourceListReq.getDefaultInstance());
            return FcgiCommResource.GetResourceListRsp.newBuilder()
                    .setContent(server.data.root.get("resources").toString()).build();
        });
    }
}
