// Runs in every tab. On injection each key is replaced, once, with the bridge's name in the tab, the
// global that keeps the API object and the global through which Java fires the listeners.
var apiKey = '##REPLACE_API_KEY##';
var chrome = window[apiKey] = window[apiKey] || ceApi(window['##REPLACE_INTERFACE_KEY##'], '##REPLACE_COMM_KEY##');

chrome.runtime.sendMessage({ type: 'page', url: location.href, title: document.title, links: document.links.length });
