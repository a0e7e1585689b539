package com.landavo.social.route;

/**
 * 论坛路由配置
 */
public interface ForumRoutes {
    /**
     * 论坛首页
     */
    String INDEX = "/forum/index";

    /**
     * 论坛动态列表
     */
    String POST_LIST = "/forum/post/list";

    /**
     * 论坛动态详情
     */
    String POST_DETAIL = "/forum/post/detail";

    /**
     * 发表论坛动态
     */
    String POST_CREATE = "/forum/post/create";
    /**
     * 论坛消息
     */
    String MESSAGE = "/forum/message";

    /**
     * 用户点赞列表
     */
    String USER_LIKE = "/forum/user/like";

    /**
     * 用户评论列表
     */
    String USER_COMMENT = "/forum/user/comment";

    /**
     * 我关注的人
     */
    String USER_FOLLOW = "/forum/user/follow";

    /**
     * 用户首页
     */
    String USER_HOME = "/forum/user/home";
}
