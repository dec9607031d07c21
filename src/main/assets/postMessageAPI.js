// Forwards the requests that a widget posts to the app (WidgetPostMessageApi), and posts the app's answers back.
var widgetRequests = {};
var widgetRequestCounter = 0;

window.addEventListener('message', function(event) {
    var data = event.data;
    if (!data || !data.action) {
        return;
    }
    var id = '' + (widgetRequestCounter++);
    widgetRequests[id] = event;
    data._id = id;
    WidgetPostMessageApi.onWidgetEvent(JSON.stringify(data));
}, false);

function sendResponseFromRiotAndroid(request, response) {
    var event = widgetRequests[request._id];
    if (!event) {
        return;
    }
    delete widgetRequests[request._id];
    var data = event.data;
    data.response = response;
    event.source.postMessage(data, event.origin);
}
