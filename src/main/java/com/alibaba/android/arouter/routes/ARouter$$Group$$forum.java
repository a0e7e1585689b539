/*
 * Registers the forum group's nine activity routes, the social module's screens, into the path
 * table the router passes in. Message, comment and like messages, followed users and user home
 * carry extra flag 1. Index, post creation, post detail and topic post list carry
 * Integer.MIN_VALUE. Routes that take arguments declare each parameter name with its type code,
 * which the router uses to convert URI query values.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.landavo.social.modules.index.ForumIndexActivity;
import com.landavo.social.modules.post.create.CreatePostActivity;
import com.landavo.social.modules.post.detail.PostDetailActivity;
import com.landavo.social.modules.post.list.topic.TopicPostListActivity;
import com.landavo.social.modules.user.follow.list.FollowUsersActivity;
import com.landavo.social.modules.user.home.ForumUserHomeActivity;
import com.landavo.social.modules.user.message.ForumMessageActivity;
import com.landavo.social.modules.user.message.comment.ForumCommentMessageActivity;
import com.landavo.social.modules.user.message.like.ForumLikeMessageActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The forum group's routes, in the form arouter-compiler gives it (no annotation processor runs):
 * each @Route of the social module with its @Autowired extras (type 3 int, 8 String) and its
 * extras flags (1 = login required; none = Integer.MIN_VALUE).
 */
public class ARouter$$Group$$forum implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/forum/index", RouteMeta.build(RouteType.ACTIVITY, ForumIndexActivity.class, "/forum/index", "forum", null, -1, -2147483648));
        atlas.put("/forum/message", RouteMeta.build(RouteType.ACTIVITY, ForumMessageActivity.class, "/forum/message", "forum", null, -1, 1));
        atlas.put("/forum/post/create", RouteMeta.build(RouteType.ACTIVITY, CreatePostActivity.class, "/forum/post/create", "forum", new HashMap<String, Integer>() {{
            // topicId is type 3, INT, so a URI value like topicId=12 reaches the activity as the
            // int 12 rather than the string "12".
            put("topicId", 3);
            put("title", 8);
        }}, -1, -2147483648));
        atlas.put("/forum/post/detail", RouteMeta.build(RouteType.ACTIVITY, PostDetailActivity.class, "/forum/post/detail", "forum", new HashMap<String, Integer>() {{
            // articleId is declared as a string, so a value like 0042 keeps its leading zeros.
            put("articleId", 8);
        }}, -1, -2147483648));
        // The post list declares the same parameters as post creation, topicId as an int and title
        // as a string, so a caller can pass the same pair to both.
        atlas.put("/forum/post/list", RouteMeta.build(RouteType.ACTIVITY, TopicPostListActivity.class, "/forum/post/list", "forum", new HashMap<String, Integer>() {{
            put("topicId", 3);
            put("title", 8);
        }}, -1, -2147483648));
        atlas.put("/forum/user/comment", RouteMeta.build(RouteType.ACTIVITY, ForumCommentMessageActivity.class, "/forum/user/comment", "forum", null, -1, 1));
        atlas.put("/forum/user/follow", RouteMeta.build(RouteType.ACTIVITY, FollowUsersActivity.class, "/forum/user/follow", "forum", new HashMap<String, Integer>() {{
            put("tab", 8);
        }}, -1, 1));
        // This route carries flag 1 together with a userId string parameter.
        atlas.put("/forum/user/home", RouteMeta.build(RouteType.ACTIVITY, ForumUserHomeActivity.class, "/forum/user/home", "forum", new HashMap<String, Integer>() {{
            put("userId", 8);
        }}, -1, 1));
        atlas.put("/forum/user/like", RouteMeta.build(RouteType.ACTIVITY, ForumLikeMessageActivity.class, "/forum/user/like", "forum", null, -1, 1));
    }
}
