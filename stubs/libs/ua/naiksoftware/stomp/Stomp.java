// Stand-in for StompProtocolAndroid's Stomp (NaikSoftware): builds a STOMP 1.2 client over an OkHttp WebSocket.
package ua.naiksoftware.stomp;

import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Entry point: {@link #over} gives a client for the given WebSocket URL.
 */
public class Stomp {

    /** How the frames travel; only OkHttp's WebSocket is offered. */
    public enum ConnectionProvider {
        OKHTTP
    }

    /**
     * @param uri                the WebSocket URL (ws:// or wss://)
     * @param connectHttpHeaders headers of the WebSocket handshake, or null
     */
    public static StompClient over(ConnectionProvider connectionProvider, String uri,
                                   Map<String, String> connectHttpHeaders, OkHttpClient okHttpClient) {
        return new StompClient(uri, connectHttpHeaders, okHttpClient);
    }
}
