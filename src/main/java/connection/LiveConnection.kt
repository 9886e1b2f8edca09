package connection

/** OkHttp's connection under the name W_2 reads its handshake by. */
typealias LiveConnection = okhttp3.Connection
