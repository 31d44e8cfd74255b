package fenrezo.EventsAndNews;

import java.util.List;

/**
 * Gson reply of getNews: status "1" means success, result holds the news items.
 */
public class NewsWrapper {
    private String status;
    private List<NewsData> result;

    public String getStatus() {
        return status;
    }

    public List<NewsData> getResult() {
        return result;
    }
}
