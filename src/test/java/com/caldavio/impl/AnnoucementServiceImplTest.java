/*
 * Checks announcement paging against the fixed announcement data the tests run with. It reads page
 * two of size two from one list, then page one of another list narrowed by bu.
 */
package com.caldavio.impl;

import static org.junit.Assert.assertEquals;

import com.caldavio.AbstractServiceTest;
import com.caldavio.req.message.AnnoucementReq;
import com.caldavio.res.message.Annoucement;
import com.caldavio.service.AnnoucementService;
import com.caldavio.util.DateUtils;

import java.util.List;

import org.junit.Test;

public class AnnoucementServiceImplTest extends AbstractServiceTest {

    private final AnnoucementService annoucementService = service(AnnoucementService.class);

    @Test
    @SuppressWarnings("unchecked")
    public void getAnnoucementListGivesOnePageOfTheList() {
        AnnoucementReq req = new AnnoucementReq();
        // Page index starts at one: index 2 with size 2 gives the third and fourth items, and the
        // first of those has id 3.
        req.setPageIndex(2);
        req.setPageSize(2);
        req.setListName("公告");
        List<Annoucement> page = (List<Annoucement>) annoucementService.getAnnoucementList(req).getData().get("annoucement");
        assertEquals(2, page.size());
        assertEquals(Integer.valueOf(3), page.get(0).getId());
        assertEquals("信息安全培训", page.get(0).getTitle());
        // The expected time is built from ISO text with an offset, so the check holds in any JVM
        // time zone.
        assertEquals(DateUtils.formatString2DateByPattern("yyyy-MM-dd'T'HH:mm:ssXXX", "2026-12-06T09:00:00+08:00"), page.get(1).getCreated());
        assertEquals("张三", page.get(1).getAuthor());
        req.setPageIndex(1);
        req.setListName("新闻");
        // Adding bu narrows this list to a single item.
        req.setBu("R&D");
        page = (List<Annoucement>) annoucementService.getAnnoucementList(req).getData().get("annoucement");
        assertEquals(1, page.size());
        assertEquals("新品试产安排", page.get(0).getTitle());
    }
}
