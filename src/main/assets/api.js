/*
 * The extension API over the Java bridge. ceApi(bridge, commKey) builds it: each call goes through
 * bridge.invoke(method, JSON params) and answers JSON; Java fires the listeners by calling
 * window[commKey](event, args).
 */
function ceApi(bridge, commKey) {
  var listeners = {};

  function call(method, args, callback) {
    var answer = bridge.invoke(method, JSON.stringify(args || {}));
    var value = answer ? JSON.parse(answer) : null;
    if (callback) setTimeout(function () { callback(value); }, 0);
    return value;
  }

  function event(name) {
    return {
      addListener: function (listener) { (listeners[name] = listeners[name] || []).push(listener); }
    };
  }

  window[commKey] = function (name, args) {
    (listeners[name] || []).forEach(function (listener) { listener.apply(null, args); });
  };

  return {
    tabs: {
      create: function (properties, callback) { call('tabs.create', { url: properties.url }, callback); },
      remove: function (tabId, callback) { call('tabs.remove', { tabId: tabId }, callback); },
      get: function (tabId, callback) { call('tabs.get', { tabId: tabId }, callback); },
      getSelected: function (callback) { call('tabs.getSelected', {}, callback); },
      query: function (info, callback) { call('tabs.query', {}, callback); },
      update: function (tabId, properties, callback) { call('tabs.update', { tabId: tabId, url: properties.url }, callback); },
      executeScript: function (tabId, details, callback) { call('tabs.executeScript', { tabId: tabId, code: details.code }, callback); },
      sendMessage: function (tabId, message) { call('tabs.sendMessage', { tabId: tabId, message: JSON.stringify(message) }); },
      onUpdated: event('tabs.onUpdated')
    },
    runtime: {
      sendMessage: function (message) { call('runtime.sendMessage', { message: JSON.stringify(message) }); },
      onMessage: event('runtime.onMessage')
    },
    browserAction: {
      setBadgeText: function (details) { call('browserAction.setBadgeText', details); },
      setIcon: function (details) { call('browserAction.setIcon', details); }
    },
    webRequest: {
      onBeforeRequest: event('webRequest.onBeforeRequest')
    },
    storage: {
      local: {
        set: function (items, callback) {
          for (var key in items) call('storage.set', { key: key, value: JSON.stringify(items[key]) });
          if (callback) setTimeout(callback, 0);
        },
        // A null key gives every stored item.
        get: function (key, callback) {
          var items = {};
          var keys = [key];
          if (key === null) {
            keys = [];
            for (var i = 0, n = call('storage.count'); i < n; i++) keys.push(call('storage.keyAt', { index: i }));
          }
          keys.forEach(function (k) {
            var value = call('storage.get', { key: k });
            if (value !== null) items[k] = JSON.parse(value);
          });
          setTimeout(function () { callback(items); }, 0);
        },
        remove: function (key, callback) { call('storage.remove', { key: key }, callback); }
      }
    }
  };
}
