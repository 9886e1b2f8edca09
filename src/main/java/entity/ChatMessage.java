package entity;

import model.MessageType;

/**
 * One saved conversation, a row of conversation_history. Text rows use fromText/toText; image
 * rows keep the image URI in fromImg and the JSON array of original/result pairs in imgResult.
 */
public final class ChatMessage {
    private static long lastCreateTime;

    public long id;
    public String fromLang;
    public String fromText;
    public String toLang;
    public String toText;
    public String fromImg;
    public String toImg;
    public String imgResult;
    public MessageType type;
    /** Milliseconds since the epoch as text; later rows sort after earlier ones. */
    public String createTime;

    public ChatMessage() {
        this(0, null, null, null, null, null, null, null, MessageType.TEXT, nextCreateTime());
    }

    public ChatMessage(long id, String fromLang, String fromText, String toLang, String toText, String fromImg,
                       String toImg, String imgResult, MessageType type, String createTime) {
        this.id = id;
        this.fromLang = fromLang;
        this.fromText = fromText;
        this.toLang = toLang;
        this.toText = toText;
        this.fromImg = fromImg;
        this.toImg = toImg;
        this.imgResult = imgResult;
        this.type = type;
        this.createTime = createTime;
    }

    // Strictly increasing, so two rows made within one millisecond still keep their order.
    private static synchronized String nextCreateTime() {
        long now = System.currentTimeMillis();
        lastCreateTime = now > lastCreateTime ? now : lastCreateTime + 1;
        return String.valueOf(lastCreateTime);
    }

    public void setFromText(String fromText) {
        this.fromText = fromText;
    }

    public void setToText(String toText) {
        this.toText = toText;
    }

    public void setFromLang(String fromLang) {
        this.fromLang = fromLang;
    }

    public void setToLang(String toLang) {
        this.toLang = toLang;
    }

    public MessageType getMessageType() {
        return type;
    }

    // The names the local data source uses: the source is the original text, the target its
    // translation.
    public String getSourceText() {
        return fromText;
    }

    public void setSourceText(String sourceText) {
        this.fromText = sourceText;
    }

    public String getTargetText() {
        return toText;
    }

    public void setTargetText(String targetText) {
        this.toText = targetText;
    }

    public String getSourceLanguage() {
        return fromLang;
    }

    public void setSourceLanguage(String sourceLanguage) {
        this.fromLang = sourceLanguage;
    }

    public String getTargetLanguage() {
        return toLang;
    }

    public void setTargetLanguage(String targetLanguage) {
        this.toLang = targetLanguage;
    }

    // The names the home screen uses for an image row: content is the JSON of original/result
    // pairs, imageUri the photo.
    public String getContent() {
        return imgResult;
    }

    public void setContent(String content) {
        this.imgResult = content;
    }

    public String getImageUri() {
        return fromImg;
    }

    public void setImageUri(String imageUri) {
        this.fromImg = imageUri;
    }
}
