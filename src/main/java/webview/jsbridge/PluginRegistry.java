/*
 * Maps module names to plugin instances, preloaded with CommonPlugin under "common"; the engine
 * looks up the module here on every bridge call.
 */
package webview.jsbridge;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import webview.jsbridge.plugin.CommonPlugin;

//本地插件注册
public class PluginRegistry {
    protected HashMap<String, JsPlugin> plugins = new HashMap<>();

    public PluginRegistry() {
        registerDefaultPlugins();
    }

    protected void registerDefaultPlugins() {
        plugins.put("common", new CommonPlugin("common"));
    }

    public void addPlugin(String plugin, JsPlugin impl) {
        if (!TextUtils.isEmpty(plugin)) {
            // Registering an existing name replaces the old plugin; empty or null names are
            // ignored.
            plugins.put(plugin, impl);
        }
    }

    public List<JsPlugin> getAllPlugins() {
        // Returns a new list, so callers iterating it are unaffected by later registrations.
        return new ArrayList<>(plugins.values());
    }

    public JsPlugin getPlugin(String plugin) {
        if (!TextUtils.isEmpty(plugin)) {
            if (plugins.containsKey(plugin)) {
                return plugins.get(plugin);
            }
        }
        return null;
    }
}
