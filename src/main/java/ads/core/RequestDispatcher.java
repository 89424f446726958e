/*
 * Turns request info into a URL and sends it in the background. buildUrl gets a parameter map from
 * the info, lets the decorator change that map in place, then formats the result. dispatch builds
 * the URL on the calling thread and hands a PingTask for it to the task queue's executor.
 */
package ads.core;

import java.util.Map;

import tasks.PingTask;

public final class RequestDispatcher implements RequestSender {
    public final TaskQueue taskQueue;
    public final UrlFormatter requestBuilder;
    public final ParamDecorator urlBuilder;

    public RequestDispatcher(TaskQueue taskQueue, UrlFormatter requestBuilder, ParamDecorator urlBuilder) {
        this.taskQueue = taskQueue;
        this.requestBuilder = requestBuilder;
        this.urlBuilder = urlBuilder;
    }

    @Override
    public final String buildUrl(RequestInfo info) {
        Map<String, String> params = info.toParams();
        this.urlBuilder.decorate(params);
        return this.requestBuilder.format(params);
    }

    @Override
    public final void dispatch(RequestInfo info) {
        TaskQueue queue = this.taskQueue;
        queue.executor.execute(new PingTask(queue, buildUrl(info)));
    }
}
