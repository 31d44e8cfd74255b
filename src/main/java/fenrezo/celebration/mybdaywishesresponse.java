package fenrezo.celebration;

/**
 * One received wish: sender name, message, optional image URL and the reply.
 */
public class mybdaywishesresponse {
    private String id;
    private String name;
    private String message;
    private String reply;
    private String images;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }

    public String getReply() {
        return reply;
    }

    public String getImages() {
        return images;
    }
}
