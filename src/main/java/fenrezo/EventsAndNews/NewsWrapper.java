package fenrezo.EventsAndNews;

import fenrezo.Server.ResultWrapper;

/**
 * Gson reply of getNews: status "1" means success, result holds the news items.
 */
public class NewsWrapper extends ResultWrapper<NewsData> {
}
