/*
 * Fans CallerTask jobs out to the shared ConstantUtil thread pool and folds their results into one
 * InterfaceResult as they finish. Callers submit tasks, then call getFinalValue once. It takes
 * exactly as many completions as were submitted, merges data through the subclass's mergeValue,
 * joins failure messages, and marks the result successful if any task succeeded. taskSize and
 * globalResult are plain instance fields reset after each batch, so an instance should be driven
 * by one thread for one batch at a time.
 */
package com.caldavio.third.commons;

import com.caldavio.util.ConstantUtil;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletionService;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorCompletionService;

import org.apache.commons.lang3.StringUtils;

/**
 * 多源并发查询任务发布器
 */
public abstract class HttpAsynCaller<V> {

    /**
     * Accumulator for the current batch; it is null until the first non-null completion arrives in
     * getFinalValue.
     */
    private InterfaceResult<V> globalResult;

    /**
     * Each instance gets its own completion queue, but the worker threads come from the shared
     * pool.
     */
    private CompletionService<InterfaceResult<V>> completionService;

    public HttpAsynCaller() {
        this.completionService = new ExecutorCompletionService<InterfaceResult<V>>(ConstantUtil.threadPool);
    }

    /**
     * The count is incremented before submission, and getFinalValue relies on it to know how many
     * completions to take. Any Exception from Action becomes an error result naming the platform,
     * so each counted task still produces exactly one completion.
     */
    public void submitTask(final CallerTask task, final String platName) {
        taskSize++;
        completionService.submit(new Callable<InterfaceResult<V>>() {
            @Override
            public InterfaceResult<V> call() {
                try {
                    return (InterfaceResult<V>) task.Action();
                } catch (Exception e) {
                    e.printStackTrace();
                    return InterfaceResult.buildErrorResult("  查询" + platName + "失败");
                }
            }
        });
    }
    /**
     * When isExec is false the task is neither counted nor run. If every task is skipped this way,
     * getFinalValue throws.
     */
    public void submitTask(final CallerTask task, final String platName, final boolean isExec) {
        if (!isExec) return;
        submitTask(task,platName);
    }

    /**
     * Number of tasks submitted since the last cleanTask.
     */
    private int taskSize = 0;

    /**
     * Example with tasks A succeeding with data and an empty message, B failing with null data and
     * message X, and C succeeding with data. A becomes the accumulator. B adds no data but turns
     * the message into " X". C's data is merged into A's through mergeValue. The final result is
     * marked true.
     */
    public InterfaceResult<V> getFinalValue() throws InterruptedException, ExecutionException {
        if (taskSize == 0) {
            throw new RuntimeException("no Task submit!");
        }

        boolean anySuccess=false;
        for (int i = 0; i < taskSize; i++) {
            // take blocks until some task finishes, so results arrive in completion order rather
            // than submission order; get rethrows an uncaught failure as ExecutionException.
            InterfaceResult<V> cell = completionService.take().get();
            /*
             *顺序把每个处理方法返回的结果合并处理。子类需要做的就是重写mergeValue方法
             */
            if(cell!=null) {
            	if(cell.isResult()){
            		anySuccess=true;
            	}
                // The first non-null completion becomes the accumulator object itself, so later
                // results overwrite that object's fields in place.
                if (globalResult == null) {
                    globalResult = cell;
                } else {
                	// mergeValue runs only when both sides carry data, so subclasses may read
                	// getData() on either without a null check.
                	if(cell.getData() != null && globalResult.getData() != null){
                		mergeValue(cell, globalResult);
                	}
                	// If earlier results had no data, the first later result with data is adopted
                	// as is rather than merged.
                	if(globalResult.getData() == null && cell.getData() != null){
                		globalResult.setData(cell.getData());
                	}
                	
                	// Failure messages are appended after a space, and a blank accumulated message
                	// counts as empty.
                	if(!cell.isResult()){
                		String globalMsg = StringUtils.isBlank(globalResult.getMsg())?"":globalResult.getMsg();
                		StringBuilder msgSb = new StringBuilder(globalMsg).append(" ");
                		msgSb.append(cell.getMsg()) ;
	            		globalResult.setMsg(msgSb.toString());
                	}
                }
            }
            
        }
        
        InterfaceResult<V> result = globalResult;
        // The flag is overwritten with anySuccess, so a first result that failed still reports
        // true if any other task succeeded.
        result.setResult(anySuccess);
        // Resetting here lets the same instance run another batch.
        cleanTask();
        return result;
    }

    /**
     * Forgets the submitted count and the accumulator; futures already queued stay in the
     * completion service.
     */
    public void cleanTask() {
    	taskSize = 0;
        globalResult = null;
    }

    /**
     * 具体聚合并发请求返回的实体
     *
     * @param cell   当前查询任务返回结果
     * @param result 聚合结果实体
     */
    public abstract void mergeValue(InterfaceResult<V> cell, InterfaceResult<V> result);
}
