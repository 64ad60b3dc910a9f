/*
 * Reads a list of activity definitions from JSON, given as a stream, file or string, checks that
 * they form a well-formed process, and writes such a list back to JSON. The file and string
 * overloads both feed the stream overload, which deserializes into DefaultActivityDefinition
 * elements and calls validate before returning. The shared ObjectMapper is the only state.
 * Failures surface as ProcessDefinitionException from validation or
 * ProcessDefinitionParserException from reading and writing.
 */
package in.cyvadex.daas.sbpm.core.spi.impl;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import in.cyvadex.daas.sbpm.core.exception.ProcessDefinitionException;
import in.cyvadex.daas.sbpm.core.exception.ProcessDefinitionParserException;
import in.cyvadex.daas.sbpm.core.exception.WorkflowException;
import in.cyvadex.daas.sbpm.core.model.ActivityDefinition;
import in.cyvadex.daas.sbpm.core.model.ActivityType;
import in.cyvadex.daas.sbpm.core.model.DefaultActivityDefinition;
import in.cyvadex.daas.sbpm.core.spi.ProcessDefinitionParser;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.util.StringUtils;

/**
 * ProcessDefinitionParser implementation for Json format
 * 
 */
public class ProcessDefinitionJsonParser implements ProcessDefinitionParser {

    // Json parser
    ObjectMapper objectMapper = new ObjectMapper();

    @Override
    public List<ActivityDefinition> parse(InputStream inputStream) {
        try {
            List<ActivityDefinition> result = objectMapper.readValue(inputStream,
                                                                     new TypeReference<List<DefaultActivityDefinition>>() {
                                                                     });
            // Validation runs before the return, so a list that fails any check never reaches the
            // caller.
            validate(result);
            return result;
        } catch (WorkflowException e) {
            // WorkflowException is rethrown as is, so it is not wrapped by the generic catch
            // below.
            throw e;
        } catch (Exception e) {
            // Malformed JSON, a wrong element shape or a read failure is wrapped here with the
            // cause kept.
            throw new ProcessDefinitionParserException("解析内容出错", e);
        }
    }

    @Override
    public List<ActivityDefinition> parse(File file) {
        // The stream is closed once parsing ends. A missing or unreadable file raises IOException,
        // which is wrapped with the file name.
        try (InputStream inputStream = new FileInputStream(file)) {
            return parse(inputStream);
        } catch (IOException e) {
            throw new ProcessDefinitionParserException(String.format("解析文件'%s'出错", file.getName()), e);
        }
    }

    @Override
    public List<ActivityDefinition> parse(String content) {
        // The content is encoded as UTF-8 before parsing, and null content throws
        // NullPointerException here.
        return parse(new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8)));
    }

    @Override
    public String toString(List<ActivityDefinition> activityDefinitions) {
        try {
            // A serialization failure is wrapped as a parser exception.
            return objectMapper.writeValueAsString(activityDefinitions);
        } catch (JsonProcessingException e) {
            throw new ProcessDefinitionParserException("保存流程定义出错", e);
        }
    }

    /**
     * The first loop counts start activities and indexes ids. The second checks each activity and
     * its routers in list order, so the first bad activity decides which exception is thrown.
     */
    private void validate(List<ActivityDefinition> activityDefinitionList) {
        Map<String, ActivityDefinition> idValueMap = new HashMap<String, ActivityDefinition>();

        Set<String> idSet = new HashSet<String>();

        int startCounter = 0;
        for (ActivityDefinition item : activityDefinitionList) {

            if (ActivityType.Start == item.getType()) {
                startCounter++;
            }

            // Router targets are later resolved through this map. If ids repeat, the later put
            // wins, but the duplicate check rejects such lists anyway.
            idValueMap.put(item.getId(), item);
            idSet.add(item.getId());
        }

        if (startCounter == 0) {
            throw new ProcessDefinitionException("流程定义错误:没有定义开始节点");
        }

        if (startCounter > 1) {
            throw new ProcessDefinitionException("流程定义错误:定义了多个开始节点");
        }

        // For example, ids a, b, a give a set of size 2 against a list of size 3, so the list is
        // rejected.
        if (idSet.size() < activityDefinitionList.size()) {
            throw new ProcessDefinitionException("流程定义错误:流程活动节点id重复");
        }

        activityDefinitionList.forEach(defItem -> {
            if (StringUtils.isEmpty(defItem.getId())) {
                throw new ProcessDefinitionException("流程定义错误:流程活动节点id不能为空");
            }
            if (StringUtils.isEmpty(defItem.getName())) {
                throw new ProcessDefinitionException("流程定义错误:流程活动节点name不能为空");
            }
            if (null == defItem.getType()) {
                throw new ProcessDefinitionException("流程定义错误:流程活动节点type不能为空");
            }
            // Only End activities may have a null or empty router list.
            if ((null == defItem.getRouters() || defItem.getRouters().isEmpty())
                && ActivityType.End != defItem.getType()) {
                throw new ProcessDefinitionException("流程定义错误:流程活动节点router不能为空");
            }

            // an end activity may omit its routers
            if (null == defItem.getRouters()) {
                // This return only leaves the lambda and moves on to the next activity.
                return;
            }

            Set<String> routerCodeSet = new HashSet<String>();
            defItem.getRouters().forEach(routerItem -> {
                if (StringUtils.isEmpty(routerItem.getCode())) {
                    throw new ProcessDefinitionException("流程定义错误:路由编码不能为空");
                }
                if (StringUtils.isEmpty(routerItem.getName())) {
                    throw new ProcessDefinitionException("流程定义错误:路由名称不能为空");
                }
                // Only routers of type process need a next activity id.
                if ("process".equals(routerItem.getType()) && StringUtils.isEmpty(routerItem.getNextActivityId())) {
                    throw new ProcessDefinitionException("流程定义错误:路由目标（流转到下一活动节点）不能为空");
                }

                // The target must be an id in this same list. For example, nextActivityId x with
                // no activity x fails.
                if ("process".equals(routerItem.getType()) && (null == idValueMap.get(routerItem.getNextActivityId()))) {
                    throw new ProcessDefinitionException("流程定义错误:路由目标（流转到下一活动节点）对应的活动未定义");
                }

                // A complete router is accepted only on an End activity.
                if ("complete".equals(routerItem.getType()) && ActivityType.End != defItem.getType()) {
                    throw new ProcessDefinitionException("流程定义错误:只有结束节点能定义complete类型的路由");
                }

                routerCodeSet.add(routerItem.getCode());
            });

            // For example, codes r1, r1 leave a set of size 1 against 2 routers, so duplicate
            // codes throw.
            if (routerCodeSet.size() < defItem.getRouters().size()) {
                throw new ProcessDefinitionException("流程定义错误:路由编码不能重复");
            }
        });
    }
}
