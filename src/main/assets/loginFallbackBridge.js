// Injected in the homeserver's sign-in fallback page: the credentials that the page gets on success go back to the
// app as a js: url.
(function() {
    var sendCredentials = function(response) {
        window.location.href = "js:" + encodeURIComponent(JSON.stringify(response));
    };
    window.matrixLogin = window.matrixLogin || {};
    window.matrixLogin.onLogin = sendCredentials;
    window.onLogin = sendCredentials;
})();
