// Runs in every tab. The three keys are replaced on injection with the bridge's name in the tab and
// the globals of the API object and of the listener entry.
var chrome = window['##REPLACE_API_KEY##'] =
    window['##REPLACE_API_KEY##'] || ceApi(window['##REPLACE_INTERFACE_KEY##'], '##REPLACE_COMM_KEY##');

chrome.runtime.sendMessage({ type: 'page', url: location.href, title: document.title, links: document.links.length });
