package com.dravetra.kuaicai.model.response;

import com.dravetra.kuaicai.model.entity.TaskInfoEntity;

import java.util.List;

/**
 * Newcomer tasks (app/h5game/newerlist).
 */
public class TaskInfoResponse extends BaseResponse {
    private TaskInfo data;

    public TaskInfo getData() {
        return data;
    }

    /**
     * box 1 means the newcomer box can be opened, 2 hides it; list holds the tasks.
     */
    public static class TaskInfo {
        private int box;
        private List<TaskInfoEntity> list;

        public int getBox() {
            return box;
        }

        public List<TaskInfoEntity> getList() {
            return list;
        }
    }
}
