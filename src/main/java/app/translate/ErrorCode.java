/*
 * Lists request failure kinds, each carrying the message that toString returns.
 */
package app.translate;

public enum ErrorCode {
	EMPTY_RESPONSE("Server returned empty response."),
	UNSPECIFICERROR("unspecified error occured."),
	PARSE_EXCEPTION("parse exception"),
	THREAD_ERROR,
	REQUEST_ERROR("http request error.");

	public final String message;

	ErrorCode(String message) {
		this.message = message;
	}

	/**
	 * Only THREAD_ERROR uses this constructor, so it alone gets the main-thread message.
	 */
	ErrorCode() {
		message = "Cannot request network from main thread.";
	}

	// 錯誤信息描述
	@Override
	public final String toString() {
		return message;
	}
}
