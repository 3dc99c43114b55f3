/*
 * Backend stand-in: the web pages that the app opens in its web view, at the server setting's
 * address.
 * - feedback/index and feedback/submit (the feedback service): GET shows the form (index also the
 *   feedback sent so far); the form's POST keeps the feedback and answers a page that hands its id
 *   to the app (aisee://feedback/info?data={id:N}), which then posts its log to
 *   feedback/upload-attach (multipart: fileType, fileMd5, needBind, file). A file whose MD5 is
 *   not fileMd5 is refused. The app seals the feedback id with the service's public key, which
 *   the stand-in cannot open, so a log is bound to the newest feedback without one.
 * - chat/h5/v2/index.html (customer service): the user that the query names (partnerid, uname,
 *   tel, face) and their conversation; the form posts a message, which joins it.
 * - web/bridge.html: a page of the app that calls the JS bridge and shows each answer; it offers
 *   apps/demo.apk with its MD5 to Common.installApp. dist/boss.html: the app's H5 pages, one per
 *   #route, which report their load through Lifecycle.resLoadFinish.
 * - web/setting-secret.html (settings › Account security): its button asks the app through the
 *   bridge (Login.unregister) to delete the account.
 * - active_cny/zz/userAgreement/CancellationAgreement.html: the account cancellation terms.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class WebEndpoints {
    static final byte[] DEMO_APK = "placeholder package com.example.demo".getBytes(StandardCharsets.UTF_8);

    private final List<JsonObject> feedback = new ArrayList<>();
    private final Map<String, List<String>> chats = new LinkedHashMap<>();

    static void register(BackendServer server) {
        WebEndpoints web = new WebEndpoints();
        server.onPage("feedback/index", call -> web.feedbackPage(call, true));
        server.onPage("feedback/submit", call -> web.feedbackPage(call, false));
        server.onRaw("feedback/upload-attach", web::uploadAttach);
        server.onPage("chat/h5/v2/index.html", web::chatPage);
        server.onRaw("apps/demo.apk", call -> DEMO_APK);
        server.onPage("web/bridge.html", call -> bridgePage(server.data.url("{server}/apps/demo.apk")));
        server.onPage("dist/boss.html", call -> bossPage());
        server.onPage("web/setting-secret.html", call -> page("Account security", "<ul id=out></ul>"
                + "<p>Deleting your account removes your profile, your collection and your wallet record.</p>"
                + "<button onclick=\"call('Login','unregister','')\">Delete account</button>" + BRIDGE_SCRIPT));
        server.onPage("active_cny/zz/userAgreement/CancellationAgreement.html", call -> page("Account cancellation",
                "<p>Cancelling your account deletes your profile, your collection and your wallet record."
                        + " It cannot be undone.</p>"));
    }

    private byte[] feedbackPage(BackendServer.Call call, boolean index) {
        String error = "";
        if (call.method.equals("POST")) {
            Map<String, String> form = form(new String(call.body, StandardCharsets.UTF_8));
            String content = form.getOrDefault("content", "").trim();
            if (!content.isEmpty()) {
                JsonObject item = new JsonObject();
                item.addProperty("id", feedback.size() + 1);
                item.addProperty("content", content);
                item.addProperty("contact", form.getOrDefault("contact", ""));
                item.addProperty("appId", form(call.query).getOrDefault("appId", ""));
                item.add("logs", new JsonArray());
                feedback.add(item);
                return page("Feedback sent", "<p>Feedback " + item.get("id") + " received, thank you.</p>"
                        + "<script>location.href='aisee://feedback/info?data={id:" + item.get("id") + "}'</script>");
            }
            error = "<p class=error>Please describe the problem.</p>";
        }
        StringBuilder list = new StringBuilder();
        if (index) {
            for (JsonObject item : feedback) {
                list.append("<li>#").append(item.get("id")).append(' ').append(escape(item.get("content").getAsString()))
                        .append(" (logs: ").append(item.getAsJsonArray("logs").size()).append(")</li>");
            }
            list.insert(0, "<ul>").append("</ul>");
        }
        return page("Feedback", list + error + "<form method=post action='submit?" + escape(call.query) + "'>"
                + "<textarea name=content placeholder='What went wrong?'></textarea>"
                + "<input name=contact placeholder='Phone or e-mail (optional)'>"
                + "<button type=submit>Send</button></form>");
    }

    private byte[] uploadAttach(BackendServer.Call call) {
        JsonObject answer = new JsonObject();
        Map<String, byte[]> parts = multipart(call.header("content-type"), call.body);
        byte[] file = parts.get("file");
        String md5 = new String(parts.getOrDefault("fileMd5", new byte[0]), StandardCharsets.UTF_8);
        JsonObject target = null;
        for (JsonObject item : feedback) {
            if (item.getAsJsonArray("logs").size() == 0) {
                target = item;
            }
        }
        if (file == null || !md5(file).equalsIgnoreCase(md5)) {
            answer.addProperty("code", 1);
            answer.addProperty("msg", "file md5 mismatch");
        } else if (target == null) {
            answer.addProperty("code", 2);
            answer.addProperty("msg", "no feedback waits for a log");
        } else {
            JsonObject log = new JsonObject();
            log.addProperty("fileType", new String(parts.getOrDefault("fileType", new byte[0]), StandardCharsets.UTF_8));
            log.addProperty("size", file.length);
            log.addProperty("md5", md5);
            target.getAsJsonArray("logs").add(log);
            answer.addProperty("code", 0);
            answer.add("feedbackId", target.get("id"));
        }
        return answer.toString().getBytes(StandardCharsets.UTF_8);
    }

    private byte[] chatPage(BackendServer.Call call) {
        Map<String, String> user = form(call.query);
        String partner = user.getOrDefault("partnerid", "");
        List<String> messages = chats.computeIfAbsent(partner, key -> new ArrayList<>());
        String error = "";
        if (call.method.equals("POST")) {
            String message = form(new String(call.body, StandardCharsets.UTF_8)).getOrDefault("message", "").trim();
            if (message.isEmpty() || partner.isEmpty()) {
                error = "<p class=error>" + (partner.isEmpty() ? "Sign in to write to us." : "Type a message.") + "</p>";
            } else {
                messages.add(message);
            }
        }
        StringBuilder body = new StringBuilder("<p><img src='" + escape(user.getOrDefault("face", "")) + "' width=32> "
                + escape(user.getOrDefault("uname", "")) + " " + escape(user.getOrDefault("tel", "")) + "</p><ul>");
        for (String message : messages) {
            body.append("<li>").append(escape(message)).append("</li>");
        }
        body.append("</ul>").append(error).append("<p>").append(messages.size())
                .append(" message(s) waiting for an agent.</p><form method=post action='index.html?")
                .append(escape(call.query)).append("'><input name=message><button type=submit>Send</button></form>");
        return page("Customer service", body.toString());
    }

    private static byte[] bridgePage(String apkUrl) {
        String install = "appPackageName=com.example.demo&appUrl=" + encode(apkUrl) + "&appMD5=" + md5(DEMO_APK);
        return page("Bridge", "<ul id=out></ul>"
                + button("Common", "getVersion", "") + button("Common", "getUserInfo", "")
                + button("common", "getAppInfo", "") + button("Interaction", "showToast", "title=Hello")
                + button("Common", "installApp", install) + button("Router", "navigateBack", "") + BRIDGE_SCRIPT);
    }

    /** call(module, action, params) asks the app through the JS bridge; its answers show in #out. */
    private static final String BRIDGE_SCRIPT = "<script>var n=0;function call(m,a,p){location.href='mvpjsbridge://'+m+'/'+a+'?'+(p?p+'&':'')"
                + "+'callbackId='+m+'.'+a+'.'+(++n);}"
                + "function show(t){var li=document.createElement('li');li.textContent=t;"
                + "document.getElementById('out').appendChild(li);}"
                + "window.callbackFromNative=function(id,data){show(id+': '+data);};"
                + "window.callbackFromNativeError=function(id,data){show(id+' failed: '+data);};</script>";

    private static byte[] bossPage() {
        return page("", "<h3 id=route></h3><script>var r=location.hash.replace(/^#\\/?/,'');"
                + "document.getElementById('route').textContent=r.split('?')[0]||'home';document.title=r.split('?')[0];"
                + "location.href='mvpjsbridge://Lifecycle/resLoadFinish?isSuccess=true&callbackId=load';</script>");
    }

    private static String button(String module, String action, String params) {
        return "<button onclick=\"" + escape("call('" + module + "','" + action + "','" + params + "')") + "\">"
                + module + "." + action + "</button>";
    }

    private static byte[] page(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=utf-8><meta name=viewport content='width=device-width'>"
                + "<title>" + title + "</title><style>body{font-family:sans-serif;margin:16px}"
                + "textarea,input{display:block;width:100%;margin:8px 0}.error{color:#c62828}</style></head><body>"
                + (title.isEmpty() ? "" : "<h2>" + title + "</h2>") + body + "</body></html>")
                .getBytes(StandardCharsets.UTF_8);
    }

    /** The fields of a query string or an urlencoded form. */
    static Map<String, String> form(String text) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
        return fields;
    }

    /** The parts of a multipart/form-data body by name. */
    private static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + contentType.substring(at + 9).replace("\"", ""))) {
            int split = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (split < 0 || name < 0 || name > split) {
                continue;
            }
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            parts.put(part.substring(name + 6, part.indexOf('"', name + 6)), content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    private static String decode(String value) {
        return URLDecoder.decode(value, StandardCharsets.UTF_8);
    }

    private static String encode(String value) {
        return java.net.URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    private static String escape(String value) {
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;").replace("\"", "&quot;");
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
